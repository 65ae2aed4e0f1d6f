/*
 * Checks CooldownParser on normalized upper-case lore: units add up in any order, short or spelt
 * out, a dash means ready, and text lacking the keyword or any unit gives empty.
 */
package name.modid;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.time.Duration;
import java.util.Optional;

import org.junit.jupiter.api.Test;

class CooldownParserTest {

    @Test
    void addsUnitsInAnyOrderAndAsWords() {
        // "2 DAYS 5 MINS" sums to 2 days 5 minutes; "30S 1H" to 1 hour 30 seconds.
        assertEquals(Optional.of(Duration.ofDays(2).plusMinutes(5)), CooldownParser.parse("COOLDOWN: 2 DAYS 5 MINS"));
        assertEquals(Optional.of(Duration.ofHours(1).plusSeconds(30)), CooldownParser.parse("COOLDOWN: 30S 1H"));
    }

    @Test
    void dashMeansReady() {
        assertEquals(Optional.of(Duration.ZERO), CooldownParser.parse("REWARD COOLDOWN - CLICK TO CLAIM"));
    }

    @Test
    void noKeywordOrNoUnitIsNoCooldown() {
        assertEquals(Optional.empty(), CooldownParser.parse("CLAIM 3H REWARD"));
        assertEquals(Optional.empty(), CooldownParser.parse("COOLDOWN: SOON"));
    }

    @Test
    void looksOnlyFortyCharactersPastTheKeyword() {
        // The 3H begins more than forty characters past the keyword, so only the 5M counts.
        String lore = "COOLDOWN: 5M " + "X".repeat(40) + " 3H";
        assertEquals(Optional.of(Duration.ofMinutes(5)), CooldownParser.parse(lore));
    }
}
