package net.minecraft;

/** Stand-in for Minecraft's registry holder. */
public interface class_6880<T> {
    /** A holder that refers to a registered value. */
    record class_6883<T>(T comp_349) implements class_6880<T> {
    }
}
