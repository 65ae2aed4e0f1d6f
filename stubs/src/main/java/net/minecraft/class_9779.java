package net.minecraft;

/** Stand-in for Minecraft's frame delta tracker, handed to each HUD element. */
public class class_9779 {
}
