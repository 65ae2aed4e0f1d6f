/*
 * Client entry point that wires one shared SupplyState into every part of the program. Timers are
 * loaded from disk, then the HUD, the per-tick handler and the message handlers are registered.
 * The tick handler drives the nudge sound and optional debug actions, game messages feed the claim
 * tracker, and timers are saved on disconnect and at shutdown. Loading happens before any handler
 * is registered, so the first tick already sees restored timers.
 */
package name.modid;

import java.time.Duration;
import java.time.Instant;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.autoconfig.serializer.GsonConfigSerializer;

import name.modid.config.SupplyReminderConfig;
import name.modid.hud.SupplyReminderHud;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.message.v1.ClientReceiveMessageEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_3675;
import net.minecraft.class_437;
import net.minecraft.class_465;
import net.minecraft.class_9290;
import net.minecraft.class_9334;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SupplyReminderClient implements ClientModInitializer {
    /**
     * Single instance shared by the tracker, menu sync, nudge sound and persistence; every timer
     * read and write goes through it.
     */
    private  static final SupplyState STATE = new SupplyState();
    private static final ClaimTracker TRACKER = new ClaimTracker(STATE);
    public  static final String MOD_ID = "supply-reminder";

    /** Shared countdown state. */
    public static SupplyState state() {return STATE;}
    /**
     * Exposes the same tracker that receives game messages below, so clicks reported through
     * onSlotClick pair with those messages.
     */
    public static ClaimTracker claimTracker() { return TRACKER; }
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
    /**
     * Static so its per-tier ready flags carry over from tick to tick; a fresh instance would
     * treat every ready tier as a new edge.
     */
    private static final SupplyNudgeSound NUDGE_SOUND = new SupplyNudgeSound();
    /**
     * Each flag holds the previous tick's check for one debug action, so the action fires once on
     * the false-to-true change rather than on every tick while held.
     */
    private boolean dumpKeyWasDown = false;
    private boolean stateKeyWasDown = false;
    private boolean forceKeyWasDown = false;
    private boolean resetKeyWasDown = false;

    @Override
    public void onInitializeClient() {
        LOGGER.info("[SupplyReminder] client entrypoint loaded");
        AutoConfig.register(SupplyReminderConfig.class, GsonConfigSerializer::new);
        SupplyPersistence.load(STATE);
        new SupplyReminderHud().register();

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Read config fresh each tick so a Mod Menu change takes effect immediately,
            // without needing any manual listener wiring.
            SupplyReminderConfig config = AutoConfig.getConfigHolder(SupplyReminderConfig.class).getConfig();
            NUDGE_SOUND.tick(STATE, config);

            // When debug keybinds are off, none of the four checks run and their flags keep their
            // last value.
            if (config.debugKeybindsEnabled) {
                boolean dumpDown = class_3675.method_15987(client.method_22683(), 297);
                if (dumpDown && !dumpKeyWasDown) {
                    class_437 currentScreen = client.field_1755;
                    if (currentScreen instanceof class_465<?> handledScreen) {
                        dumpScreen(handledScreen);
                    }
                }
                dumpKeyWasDown = dumpDown;

                boolean stateDown = class_3675.method_15987(client.method_22683(), 298);
                if (stateDown && !stateKeyWasDown) {
                    for (SupplyState.Tier tier : SupplyState.Tier.values()) {
                        // Tiers with no ready-at entry print "never observed" because remaining
                        // returns empty for them.
                        LOGGER.info("{}: ready={} remaining={}",
                                tier, STATE.isReady(tier),
                                STATE.remaining(tier).map(Duration::toString).orElse("never observed"));
                    }
                }
                stateKeyWasDown = stateDown;

                boolean forceDown = class_3675.method_15987(client.method_22683(), 299);
                if (forceDown && !forceKeyWasDown) {
                    for (SupplyState.Tier tier : SupplyState.Tier.values()) {
                        // Example: a tier that is already ready becomes not-ready on the next tick
                        // and ready again 5 s later, which gives SupplyNudgeSound a fresh
                        // not-ready to ready edge. lastTooltipSync is left untouched.
                        STATE.restore(tier, Instant.now().plusSeconds(5));
                    }
                    LOGGER.info("Forced all timers to 5s remaining (debug)");
                }
                forceKeyWasDown = forceDown;

                boolean resetDown = class_3675.method_15987(client.method_22683(), 301);
                if (resetDown && !resetKeyWasDown) {
                    for (SupplyState.Tier tier : SupplyState.Tier.values()) {
                        // reset clears both ready-at and last-sync, so afterwards isReady is false
                        // and remaining is empty for every tier.
                        STATE.reset(tier);
                    }
                    LOGGER.info("Reset all timers to never-observed (debug)");
                }
                resetKeyWasDown = resetDown;
            }
        });


        // Logs every game message, chat and overlay alike, in plain and raw form; it runs
        // alongside the tracker handler below.
        ClientReceiveMessageEvents.GAME.register((message, overlay) -> {
            String tag = overlay ? "CHAT/overlay" : "CHAT";
            LOGGER.info("[{}] plain: '{}'", tag, message.getString());
            LOGGER.info("[{}] raw:   {}", tag, message);
        });

        SupplyMenuSync.register(STATE);
        ClientReceiveMessageEvents.GAME.register((message, overlay) -> {
            // Overlay messages are skipped; the tracker only counts a money message that arrives
            // within its claim window after a supply-menu click.
            if (!overlay) TRACKER.onGameMessage(message.getString());
        });

        // Save timers on disconnect and again when the client shuts down.
        ClientPlayConnectionEvents.DISCONNECT
                .register((handler, client) -> {
                    // Each save rewrites the whole file from the current snapshot, so saving on
                    // both disconnect and shutdown just writes the latest values again.
                    SupplyPersistence.save(STATE);
                    LOGGER.info("Stopping: Supply Reminder");
                });
        ClientLifecycleEvents.CLIENT_STOPPING
                .register(client -> {
                    SupplyPersistence.save(STATE);
                    LOGGER.info("Stopping: Supply Reminder");
                });
    }

    /**
     * Logs the open container's title, handler class and slot count, then each non-empty slot's
     * index, item, count, name and lore lines in plain and raw form. Lore is read as in
     * SupplyMenuSync.joinedLore but kept line by line with an index.
     */
    private void dumpScreen(class_465<?> screen) {
        class_2561 title = screen.method_25440();
        LOGGER.info("==== SCREEN DUMP ====");
        LOGGER.info("Title plain: '{}'", title.getString());
        LOGGER.info("Title raw:   {}", title);
        LOGGER.info("Menu class: {} | slot count: {}",
                screen.method_17577().getClass().getSimpleName(),
                screen.method_17577().field_7761.size());

        for (class_1735 slot : screen.method_17577().field_7761) {
            class_1799 stack = slot.method_7677();
            if (stack.method_7960()) continue;

            LOGGER.info("-- slot {}: {} x{}", slot.field_7874, stack.method_7909(), stack.method_7947());
            LOGGER.info("   name plain: '{}'", stack.method_7964().getString());
            LOGGER.info("   name raw:   {}", stack.method_7964());

            class_9290 lore = stack.method_58694(class_9334.field_49632);
            if (lore != null) {
                int i = 0;
                for (class_2561 line : lore.comp_2400()) {
                    LOGGER.info("   lore[{}] plain: '{}'", i, line.getString());
                    LOGGER.info("   lore[{}] raw:   {}", i, line);
                    i++;
                }
            }
        }
        LOGGER.info("==== END DUMP ====");
    }
}
