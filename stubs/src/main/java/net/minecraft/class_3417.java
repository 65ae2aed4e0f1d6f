package net.minecraft;

/** Stand-in for Minecraft's sound events: the ones the mod offers as nudges. */
public final class class_3417 {
    public static final class_6880.class_6883<class_3414> field_14725 = holder("block.note_block.chime");
    public static final class_6880.class_6883<class_3414> field_14793 = holder("block.note_block.bell");
    public static final class_6880.class_6883<class_3414> field_14622 = holder("block.note_block.pling");
    public static final class_3414 field_14709 = new class_3414("entity.player.levelup");
    public static final class_3414 field_17265 = new class_3414("block.bell.use");
    public static final class_3414 field_14833 = new class_3414("block.anvil.land");
    public static final class_3414 field_14627 = new class_3414("entity.experience_orb.pickup");
    public static final class_3414 field_14931 = new class_3414("item.totem.use");
    public static final class_3414 field_14815 = new class_3414("entity.villager.yes");
    public static final class_3414 field_15119 = new class_3414("block.enchantment_table.use");
    public static final class_3414 field_14917 = new class_3414("entity.firework_rocket.blast");
    public static final class_3414 field_14703 = new class_3414("block.beacon.activate");

    private class_3417() {}

    /**
     * Wraps the event without registering it, whereas Minecraft's holders are references into the
     * sound event registry.
     */
    private static class_6880.class_6883<class_3414> holder(String id) {
        return new class_6880.class_6883<>(new class_3414(id));
    }
}
