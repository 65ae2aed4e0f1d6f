package net.minecraft;

/** Stand-in for Minecraft's input utility: whether a key is held down. */
public final class class_3675 {
    private class_3675() {}

    public static boolean method_15987(class_310.Window window, int key) {
        return window.heldKeys.contains(key);
    }
}
