package net.minecraft;

/** Stand-in for Minecraft's data component types: the lore one. */
public final class class_9334 {
    public static final Type<class_9290> field_49632 = new Type<>();

    private class_9334() {}

    /** A key of an item stack's data, typed by the value it holds. */
    public static final class Type<T> {
    }
}
