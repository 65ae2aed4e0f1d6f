package net.minecraft;

/** Stand-in for Minecraft's player: the menu it has open. */
public class class_1657 {
    public class_1703 field_7512;
}
