package net.minecraft;

/** Stand-in for Minecraft's slot: its container, its index there and the stack it holds. */
public class class_1735 {
    public final Object field_7871;
    public final int field_7874;
    public class_1799 stack = class_1799.EMPTY;

    public class_1735(Object container, int index) {
        this.field_7871 = container;
        this.field_7874 = index;
    }

    public class_1799 method_7677() {
        return stack;
    }
}
