package net.minecraft;

import net.fabricmc.loader.api.FabricLoader;

/** Stand-in for Minecraft's client interaction manager: the player's slot clicks. */
public class class_636 {
    public void method_2906(int containerId, int slotId, int button, class_1713 type, class_1657 player) {
        FabricLoader.getInstance().injectHead(class_636.class, "method_2906",
                containerId, slotId, button, type, player);
        System.out.println("clicked slot " + slotId + " of menu " + containerId);
    }
}
