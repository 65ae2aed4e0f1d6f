package net.minecraft;

/** Stand-in for Minecraft's slot click types. */
public enum class_1713 {
    PICKUP
}
