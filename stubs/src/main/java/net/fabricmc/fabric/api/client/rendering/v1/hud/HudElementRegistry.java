package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_2960;

/** Stand-in for Fabric API's HUD element registry: the elements in drawing order. */
public final class HudElementRegistry {
    private static final Map<class_2960, HudElement> ELEMENTS = new LinkedHashMap<>();

    private HudElementRegistry() {}

    public static void addLast(class_2960 id, HudElement element) {
        ELEMENTS.put(id, element);
    }

    /** For the game stand-in, which draws them in turn. */
    public static List<HudElement> elements() {
        return List.copyOf(ELEMENTS.values());
    }
}
