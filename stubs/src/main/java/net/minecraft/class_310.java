package net.minecraft;

import java.util.HashSet;
import java.util.Set;

/** Stand-in for Minecraft's client: the one instance, its open screen, font, window and sounds. */
public class class_310 {
    private static final class_310 INSTANCE = new class_310();

    public class_437 field_1755;
    public final Font field_1772 = new Font();
    private final Window window = new Window();
    private final SoundManager soundManager = new SoundManager();

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public Window method_22683() {
        return window;
    }

    public SoundManager method_1483() {
        return soundManager;
    }

    /** The font, six GUI pixels a character. */
    public static final class Font {
        public int method_1727(String text) {
            // Six per character here; Minecraft's font adds each glyph's own width.
            return text.length() * 6;
        }
    }

    /** The game window, 1280 pixels wide at GUI scale 3, with the keys held down. */
    public static final class Window {
        public final Set<Integer> heldKeys = new HashSet<>();

        public int method_4486() {
            return 427;
        }
    }

    /** Prints each sound that it plays. */
    public static final class SoundManager {
        public void method_4873(class_1109 sound) {
            System.out.println("sound " + sound.sound().id() + " volume " + sound.volume()
                    + " pitch " + sound.pitch());
        }
    }
}
