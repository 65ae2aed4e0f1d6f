/*
 * Drives the client mod through Game's scripted actions and checks its jobs end to end: start-up
 * logging, config and timer loading, syncing tier cooldowns from the supply menu, confirming a
 * claim by chat, saving timers, debug keys, and logging of messages and clicks. Every test reads
 * the one SupplyState that SupplyReminderClient.state() returns, and Game.reset before each test
 * clears every tier and closes any screen, so timers don't leak between tests. Tests that change
 * the config undo it in a finally block, because the config file lasts for the whole run.
 */
package name.modid;

import static name.modid.SupplyState.Tier.DAILY;
import static name.modid.SupplyState.Tier.HOURLY;
import static name.modid.SupplyState.Tier.WEEKLY;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.time.Duration;
import java.time.Instant;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ClientJobsTest {

    private static final SupplyState STATE = SupplyReminderClient.state();

    @BeforeEach
    void reset() throws Exception {
        Game.reset();
    }

    /**
     * Remaining time of a tier; orElseThrow fails the test when the tier has no timer at all.
     */
    private static Duration left(SupplyState.Tier tier) {
        return STATE.remaining(tier).orElseThrow();
    }

    @Test
    void startLogsWritesDefaultConfigAndLoadsTimers() throws Exception {
        // START holds the output of the single start-up in Game's static initializer, so these
        // checks pass whatever order the tests run in.
        assertTrue(Game.START.contains("client entrypoint loaded"), Game.START);
        // The default config must have been written here, since Game deleted the config folder
        // before start-up and wrote only the timers file.
        assertTrue(Files.readString(Game.CONFIG.resolve("supply-reminder-config.json")).contains("\"parrotSize\": 32"));
        assertTrue(Game.START.contains("loaded timers from supply-reminder.json"), Game.START);
    }

    @Test
    void menuSyncReadsTierItemsOfTheSupplyDropsMenuOnly() throws Exception {
        // A menu titled Shop is not read, so HOURLY stays without a timer despite its cooldown
        // line.
        Game.run("open Shop", "item 0 Hourly Supply Drop | Cooldown: 0H 59M 30S", "tick");
        assertTrue(STATE.remaining(HOURLY).isEmpty());

        // The title normalizes to SUPPLY DROPS; 59:30 left is over 59 minutes, "Cooldown -" marks
        // DAILY ready, and the Weekly item in slot 30 is left unread.
        String log = Game.run("open §6ꜱᴜᴘᴘʟʏ Drops", "item 0 Hourly Supply Drop | Cooldown: 0H 59M 30S",
                "item 1 Daily Supply Drop | Cooldown -", "item 30 Weekly Supply Drop | Cooldown: 1H", "tick 2");
        // Splitting with limit -1 keeps trailing pieces, so pieces minus one counts the matches:
        // one HOURLY sync log over two ticks.
        assertEquals(1, log.split("tooltip sync: HOURLY", -1).length - 1, log);
        assertTrue(left(HOURLY).compareTo(Duration.ofMinutes(59)) > 0);
        assertTrue(STATE.isReady(DAILY));
        assertTrue(STATE.remaining(WEEKLY).isEmpty());
    }

    @Test
    void claimRestartsTheClickedTierOnlyOnAChatMessageWithinTwoSeconds() throws Exception {
        Game.run("open Supply Drops", "item 0 Hourly Supply Drop | Cooldown: 10M",
                "item 1 Stone | Cooldown: 10M", "tick");
        // Neither a chat after clicking a non-tier slot nor an overlay after clicking slot 0
        // confirms a claim.
        Game.run("click 1", "chat You have received $1,000", "click 0", "overlay You have received $1,000");
        assertTrue(left(HOURLY).compareTo(Duration.ofMinutes(10)) <= 0);

        // A chat message while the click on slot 0 is still pending restarts HOURLY, leaving over
        // 59 minutes.
        Game.run("chat You have received $1,000");
        assertTrue(left(HOURLY).compareTo(Duration.ofMinutes(59)) > 0);

        // After 41 ticks the pending click is too old, so the chat message no longer restarts
        // HOURLY.
        Game.run("tick", "click 0", "close", "tick 41", "chat You have received $1,000");
        assertTrue(left(HOURLY).compareTo(Duration.ofMinutes(10)) <= 0);
    }

    @Test
    void timersAreSavedOnDisconnectAndQuitAndABadValueIsSkippedOnLoad() throws Exception {
        // The bad "tomorrow" value for DAILY is skipped with a log line, and only HOURLY loads.
        assertEquals(Map.of(HOURLY, Game.SAVED_HOURLY), Game.LOADED);
        assertTrue(Game.START.contains("skipping bad saved value for DAILY"), Game.START);

        // Instant.toString gives the ISO-8601 text that the saved file is expected to contain.
        Instant hourly = Instant.now().plusSeconds(100);
        STATE.restore(HOURLY, hourly);
        Game.run("disconnect");
        assertTrue(Files.readString(Game.CONFIG.resolve("supply-reminder.json")).contains(hourly.toString()));

        Instant weekly = Instant.now().plusSeconds(200);
        STATE.restore(WEEKLY, weekly);
        Game.run("quit");
        assertTrue(Files.readString(Game.CONFIG.resolve("supply-reminder.json")).contains(weekly.toString()));
    }

    @Test
    void debugKeysActOnlyWhileEnabledInTheConfig() throws Exception {
        // With debugKeybindsEnabled at its default false, this key leaves every timer alone.
        Game.run("key 299");
        assertTrue(STATE.remaining(HOURLY).isEmpty());

        Game.run("config", "set debugKeybindsEnabled true", "save", "open Supply Drops", "item 4 Stone");
        try {
            // With the keys enabled, one dumps the open screen's slots, one sets WEEKLY to at most
            // five seconds, and the status printout shows it not yet ready.
            String log = Game.run("key 297", "key 299", "key 298");
            assertTrue(log.contains("SCREEN DUMP") && log.contains("-- slot 4: minecraft:paper x1"), log);
            assertTrue(left(WEEKLY).compareTo(Duration.ofSeconds(5)) <= 0);
            assertTrue(log.contains("WEEKLY: ready=false"), log);
            // This key clears WEEKLY's timer again.
            Game.run("key 301");
            assertTrue(STATE.remaining(WEEKLY).isEmpty());
        } finally {
            Game.run("config", "set debugKeybindsEnabled false", "save");
        }
    }

    @Test
    void everyMessageAndSlotClickIsLogged() throws Exception {
        // Clicks and messages are logged even in a non-supply menu, but nothing there starts a
        // pending claim.
        String log = Game.run("open Shop", "click 3", "overlay Hello there");
        assertTrue(log.contains("[CLICK] containerId=") && log.contains("slotId=3"), log);
        assertTrue(log.contains("[CHAT/overlay] plain: 'Hello there'"), log);
        assertFalse(log.contains("pending claim"), log);
    }
}
