package net.minecraft;

/** Stand-in for Minecraft's GUI drawing context: prints each draw instead of rendering it. */
public class class_332 {
    public void method_25293(String pipeline, class_2960 texture, int x, int y, float u, float v,
                             int width, int height, int regionWidth, int regionHeight,
                             int textureWidth, int textureHeight, int color) {
        String file = "assets/" + texture.namespace() + "/" + texture.path();
        // The game draws its missing-texture pattern in place of a file that no resource holds.
        boolean found = Thread.currentThread().getContextClassLoader().getResource(file) != null;
        System.out.println((found ? "texture " : "missing texture ") + texture + " at " + x + "," + y
                + " size " + width + "x" + height);
    }

    public void method_51433(class_310.Font font, String text, int x, int y, int color, boolean shadow) {
        System.out.printf("text '%s' at %d,%d colour %08X%n", text, x, y, color);
    }
}
