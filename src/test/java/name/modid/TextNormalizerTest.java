/*
 * Checks that normalize strips § codes, folds small capitals, upper-cases and collapses spaces and
 * tabs.
 */
package name.modid;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class TextNormalizerTest {

    @Test
    void dropsCodesFoldsSmallCapitalsAndSpaces() {
        assertEquals("SUPPLY DROPS", TextNormalizer.normalize("§6ꜱᴜᴘᴘʟʏ  Drops "));
        // Both codes in "§a§l" drop, as does the "§e" before the amount.
        assertEquals("YOU HAVE RECEIVED $1,000", TextNormalizer.normalize("§a§lʏᴏᴜ have\treceived §e$1,000"));
    }
}
