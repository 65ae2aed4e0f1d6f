package net.minecraft;

/** Stand-in for Minecraft's player inventory, the container behind the player's own slots. */
public class class_1661 {
}
