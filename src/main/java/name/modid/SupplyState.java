package name.modid;

import java.time.Duration;
import java.time.Instant;
import java.util.EnumMap;
import java.util.Map;
import java.util.Optional;

/**
 * Holds the next-ready instant for each supply tier.
 *
 * <p>State is "next ready at" rather than "remaining time", so a timer keeps
 * ticking correctly while the game is closed without any extra bookkeeping.
 */
public final class SupplyState {

    public enum Tier {
        HOURLY(Duration.ofHours(1)),
        DAILY(Duration.ofDays(1)),
        WEEKLY(Duration.ofDays(7));

        private final Duration defaultCooldown;

        Tier(Duration defaultCooldown) {
            this.defaultCooldown = defaultCooldown;
        }

        public Duration defaultCooldown() {
            return defaultCooldown;
        }

        public static Optional<Tier> fromText(String normalized) {
            for (Tier tier : values()) {
                // The first match in declaration order wins, so text holding both names resolves
                // to HOURLY over DAILY over WEEKLY.
                if (normalized.contains(tier.name())) return Optional.of(tier);
            }
            return Optional.empty();
        }
    }

    private final Map<Tier, Instant> readyAt = new EnumMap<>(Tier.class);

    // Remembers when each tier was last synced so confirmClaim() can tell
    // whether a later tooltip sync already happened.
    private final Map<Tier, Instant> lastTooltipSync = new EnumMap<>(Tier.class);

    /**
     * Authoritative sync: the tooltip told us how much time is actually left.
     */
    public void syncFromTooltip(Tier tier, Duration remaining) {
        Instant now = Instant.now();
        // E.g. a 23h59m reading at 10:00 gives a ready time of 09:59 the next day.
        readyAt.put(tier, now.plus(remaining));
        lastTooltipSync.put(tier, now);
    }

    /**
     * A claim was confirmed by both a menu click and the resulting money message.
     * Restart the cooldown — unless a tooltip sync already gave us an even more
     * recent reading, in which case that reading is more trustworthy.
     */
    public void confirmClaim(Tier tier, Instant claimClickedAt, Duration fullCooldown) {
        Instant sync = lastTooltipSync.get(tier);
        // A claim is dropped only if a tooltip sync came strictly after the click; a sync at the
        // same instant does not block it.
        if (sync != null && sync.isAfter(claimClickedAt)) {
            return; // already have fresher authoritative data from the menu tooltip
        }
        // Counted from confirmation time, so the restarted timer runs a moment later than the
        // click.
        readyAt.put(tier, Instant.now().plus(fullCooldown));
    }

    public boolean isReady(Tier tier) {
        Instant at = readyAt.get(tier);
        // Ready from the exact ready instant onward; a tier never observed is never ready.
        return at != null && !Instant.now().isBefore(at);
    }

    /** Remaining time, zero if ready; empty if this tier has never been observed. */
    public Optional<Duration> remaining(Tier tier) {
        Instant at = readyAt.get(tier);
        if (at == null) return Optional.empty();
        Duration left = Duration.between(Instant.now(), at);
        // Past ready times clamp to zero, never a negative duration.
        return Optional.of(left.isNegative() ? Duration.ZERO : left);
    }

    /** Read-only copy, for persistence. */
    public Map<Tier, Instant> snapshot() {
        // Immutable copy, so saving cannot change the live map.
        return Map.copyOf(readyAt);
    }

    /** Restore a saved "next ready at" instant, for persistence. */
    public void restore(Tier tier, Instant savedReadyAt) {
        // Leaves lastTooltipSync untouched, unlike syncFromTooltip.
        readyAt.put(tier, savedReadyAt);
    }

    /**
     * Forget this tier entirely, as if it had never been seen. Intended for
     * debugging timer/claim detection by wiping state and then simulating a
     * fresh first-time observation — not for normal gameplay use.
     */
    public void reset(Tier tier) {
        readyAt.remove(tier);
        lastTooltipSync.remove(tier);
    }
}
