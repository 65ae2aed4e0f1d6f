/*
 * Checks that SupplyState weighs a claim's click time against the newest tooltip sync: an older
 * click is dropped, a newer one restarts the tier.
 */
package name.modid;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.Duration;
import java.time.Instant;

import org.junit.jupiter.api.Test;

class SupplyStateTest {

    @Test
    void claimIsIgnoredAfterANewerTooltipSync() {
        // The click one second in the past predates the sync, so DAILY keeps its 10 minutes; the
        // next click, one second ahead, restarts a full day.
        SupplyState state = new SupplyState();
        Instant clicked = Instant.now().minusSeconds(1);
        state.syncFromTooltip(SupplyState.Tier.DAILY, Duration.ofMinutes(10));
        state.confirmClaim(SupplyState.Tier.DAILY, clicked, Duration.ofDays(1));
        assertTrue(state.remaining(SupplyState.Tier.DAILY).orElseThrow().compareTo(Duration.ofMinutes(10)) <= 0);

        state.confirmClaim(SupplyState.Tier.DAILY, Instant.now().plusSeconds(1), Duration.ofDays(1));
        assertTrue(state.remaining(SupplyState.Tier.DAILY).orElseThrow().compareTo(Duration.ofHours(23)) > 0);
    }
}
