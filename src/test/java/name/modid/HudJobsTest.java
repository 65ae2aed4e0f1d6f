/*
 * Checks the HUD through Game's printed draw and sound lines: tier lines and their colours, the
 * parrot's animation while a tier is ready, the nudge sound per SoundMode, and config screen
 * options that the next HUD draw uses. Each test resets the tiers first and puts back any option
 * it changed in a finally block.
 */
package name.modid;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class HudJobsTest {

    /**
     * Matches the yellow parrot at the default 32 size and captures its frame digit; (?m) anchors
     * to each printed line.
     */
    private static final Pattern PARROT =
            Pattern.compile("(?m)^texture supply-reminder:textures/gui/parrot_yellow/frame_(\\d)\\.png at 387,8 size 32x32$");

    @BeforeEach
    void reset() throws Exception {
        Game.reset();
    }

    @Test
    void hudShowsTheParrotAndEachTierAndAnimatesWhileOneIsReady() throws Exception {
        Game.run("config", "set hudVisibility ONLY_WHEN_READY", "save");
        try {
            // With ONLY_WHEN_READY and no tier ready, the HUD draws nothing.
            assertEquals("", Game.run("hud"));
            String hud = Game.run("open Supply Drops", "item 0 Hourly Supply Drop | Cooldown: 0H 59M 30S",
                    "item 1 Daily Supply Drop | Cooldown -", "tick", "hud");
            // Lines sit 10 pixels apart from y 44; a ready tier turns FF55FFFF, and a tier without
            // a timer shows --:--.
            assertTrue(hud.contains("text 'Hourly (59:30)' at 335,44 colour FFFFFFFF"), hud);
            assertTrue(hud.contains("text 'Daily (READY!)' at 335,54 colour FF55FFFF"), hud);
            assertTrue(hud.contains("text 'Weekly (--:--)' at 335,64 colour FFFFFFFF"), hud);
            Matcher first = PARROT.matcher(hud);
            // Three more ticks with DAILY ready must move the parrot to another frame.
            Matcher next = PARROT.matcher(Game.run("tick 3", "hud"));
            assertTrue(first.find() && next.find(), hud);
            assertNotEquals(first.group(1), next.group(1));
        } finally {
            Game.run("config", "set hudVisibility ALWAYS_VISIBLE", "save");
        }
    }

    @Test
    void nudgePlaysOnceWhenATierTurnsReadyAndNotWhenOff() throws Exception {
        // The default ONE_SHOT plays the chime once, not on each of the three ticks.
        String sounds = Game.run("open Supply Drops", "item 0 Hourly Supply Drop | Cooldown -", "tick 3");
        assertEquals(1, sounds.split("sound block.note_block.chime", -1).length - 1, sounds);

        Game.run("config", "set soundMode OFF", "save");
        try {
            // Resetting lets HOURLY turn ready again, this time with sound OFF.
            Game.reset();
            sounds = Game.run("open Supply Drops", "item 0 Hourly Supply Drop | Cooldown -", "tick 3");
            assertFalse(sounds.contains("sound "), sounds);
        } finally {
            Game.run("config", "set soundMode ONE_SHOT", "save");
        }
    }

    @Test
    void configScreenSavesOptionsThatTheNextHudUses() throws Exception {
        String screen = Game.run("config", "set parrotColor GREEN", "set parrotSize 48", "set parrotSize 10", "save", "hud");
        try {
            // The screen printed on opening still shows the old size 32.
            assertTrue(screen.contains("Parrot size [parrotSize]: 32"), screen);
            // 10 lies outside 16 to 64, so it is refused and 48 stays.
            assertTrue(screen.contains("refused: parrotSize takes a whole number from 16 to 64"), screen);
            String file = Files.readString(Game.CONFIG.resolve("supply-reminder-config.json"));
            assertTrue(file.contains("\"parrotColor\": \"GREEN\"") && file.contains("\"parrotSize\": 48"), file);
            // The 48-pixel parrot is drawn at x 371, 16 left of the 32-pixel one at 387, so its
            // right edge stays at 419.
            assertTrue(screen.contains("\ntexture supply-reminder:textures/gui/parrot_green/frame_0.png at 371,8 size 48x48"), screen);
        } finally {
            Game.run("config", "set parrotColor YELLOW", "set parrotSize 32", "save");
        }
    }
}
