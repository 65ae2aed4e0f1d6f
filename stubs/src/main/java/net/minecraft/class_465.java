package net.minecraft;

/** Stand-in for Minecraft's container screen: a screen that shows a menu's slots. */
public class class_465<T extends class_1703> extends class_437 {
    private final T menu;

    public class_465(T menu, class_2561 title) {
        super(title);
        this.menu = menu;
    }

    public T method_17577() {
        return menu;
    }
}
