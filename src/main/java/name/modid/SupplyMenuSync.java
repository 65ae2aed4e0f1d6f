package name.modid;

import java.time.Duration;
import java.util.EnumSet;
import java.util.Optional;

import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.minecraft.class_1661;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_465;
import net.minecraft.class_9290;
import net.minecraft.class_9334;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Watches open "Supply Drops" screens and syncs countdowns from the item lore.
 * Uses no mixins — just Fabric's screen events and the screen's own handler.
 */
public final class SupplyMenuSync {

    private static final Logger LOGGER = LoggerFactory.getLogger("supply-reminder");
    private static final String MENU_TITLE = "SUPPLY DROPS";

    private SupplyMenuSync() {}

    public static void register(SupplyState state) {
        ScreenEvents.AFTER_INIT.register((client, screen, scaledWidth, scaledHeight) -> {
            // Only handled screens have the slot handler that scan reads.
            if (!(screen instanceof class_465<?> handledScreen)) return;
            String title = TextNormalizer.normalize(screen.method_25440().getString());
            if (!title.contains(MENU_TITLE)) return;

            // Tooltips are sent by the server, so they may not be present the
            // instant the screen opens. Re-scan each tick; loggedThisOpen keeps
            // the log output to one line per tier per menu-open.
            EnumSet<SupplyState.Tier> loggedThisOpen = EnumSet.noneOf(SupplyState.Tier.class);
            // The tick listener is attached to this screen instance, so it stops with the screen
            // and a fresh log set is made on each open.
            ScreenEvents.afterTick(screen).register(s -> scan(handledScreen, state, loggedThisOpen));
        });
    }

    private static void scan(class_465<?> screen, SupplyState state,
                             EnumSet<SupplyState.Tier> loggedThisOpen) {
        for (class_1735 slot : screen.method_17577().field_7761) {
            // Skips the player's own inventory so a carried item named like a tier cannot
            // overwrite the timer.
            if (slot.field_7871 instanceof class_1661) continue;
            class_1799 stack = slot.method_7677();
            if (stack.method_7960()) continue;

            Optional<SupplyState.Tier> tier =
                    SupplyState.Tier.fromText(TextNormalizer.normalize(stack.method_7964().getString()));
            if (tier.isEmpty()) continue;

            Optional<Duration> cooldown = CooldownParser.parse(joinedLore(stack));
            if (cooldown.isEmpty()) continue;

            // Runs every tick while the menu is open, so readyAt and the tooltip sync time keep
            // being refreshed from the server's reading.
            state.syncFromTooltip(tier.get(), cooldown.get());
            // EnumSet.add returns false for a tier already logged this open, limiting logs to one
            // line per tier.
            if (loggedThisOpen.add(tier.get())) {
                LOGGER.info("[supply-reminder] tooltip sync: {} ready in {}",
                        tier.get(), cooldown.get());
            }
        }
    }

    /** Joins all lore lines into one normalized string for parsing. */
    static String joinedLore(class_1799 stack) {
        // No lore component yields an empty string, which CooldownParser.parse treats as no
        // cooldown.
        class_9290 lore = stack.method_58694(class_9334.field_49632);
        if (lore == null) return "";
        StringBuilder joined = new StringBuilder();
        for (class_2561 line : lore.comp_2400()) {
            // A space between lines stops the end of one line from joining the start of the next
            // into a false number-unit match.
            joined.append(line.getString()).append(' ');
        }
        return TextNormalizer.normalize(joined.toString());
    }
}
