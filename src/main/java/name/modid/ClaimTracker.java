package name.modid;

import java.time.Duration;
import java.time.Instant;
import java.util.Optional;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_437;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Detects confirmed supply claims and feeds them to {@link SupplyState}. */
public final class ClaimTracker {

    private static final Logger LOGGER = LoggerFactory.getLogger("supply-reminder");

    /** How long after a click we still accept a money message as confirmation. */
    private static final Duration CLAIM_WINDOW = Duration.ofSeconds(2);
    private static final String MONEY_MESSAGE = "YOU HAVE RECEIVED $";
    private static final String MENU_TITLE = "SUPPLY DROPS";

    private final SupplyState state;

    /**
     * Set together by onSlotClick and cleared together by clearPending, so clickedAt is non-null
     * whenever pendingTier is.
     */
    private SupplyState.Tier pendingTier;
    private Instant clickedAt;

    public ClaimTracker(SupplyState state) {
        this.state = state;
    }

    /** Called when the player clicks a slot inside any container screen. */
    public void onSlotClick(class_1657 player, int syncId, int slotId) {
        // Negative slot ids are rejected before any lookup, so the slot list is never indexed out
        // of range.
        if (player == null || slotId < 0) return;
        class_1703 handler = player.field_7512;
        // The click must belong to the container currently open (matching syncId); a stale or
        // mismatched click is ignored.
        if (handler == null || handler.field_7763 != syncId || slotId >= handler.field_7761.size()) return;

        // Verify it's the supply menu, not some other container.
        class_437 screen = class_310.method_1551().field_1755;
        if (screen == null || !TextNormalizer.normalize(screen.method_25440().getString())
                .contains(MENU_TITLE)) return;

        class_1735 slot = handler.method_7611(slotId);
        if (slot.field_7871 instanceof class_1661) return; // ignore clicks on the player's own inventory

        class_1799 stack = slot.method_7677();
        if (stack.method_7960()) return;

        Optional<SupplyState.Tier> tier =
                SupplyState.Tier.fromText(TextNormalizer.normalize(stack.method_7964().getString()));
        if (tier.isEmpty()) return; // not one of the three supply drops

        // Only treat it as a claim if the tooltip actually shows a cooldown.
        if (CooldownParser.parse(SupplyMenuSync.joinedLore(stack)).isEmpty()) return;

        // A newer click replaces any older pending claim; only the latest tier and time are kept.
        this.pendingTier = tier.get();
        this.clickedAt = Instant.now();
        LOGGER.info("[supply-reminder] pending claim: {}", pendingTier);
    }

    /** Called for every chat/game message; only acts on the money confirmation. */
    public void onGameMessage(String rawMessage) {
        // Returns at once when nothing is pending, so ordinary chat costs one null check.
        if (pendingTier == null) return;

        // A pending claim older than CLAIM_WINDOW is dropped on the next message, even if that
        // message is the money line.
        if (Duration.between(clickedAt, Instant.now()).compareTo(CLAIM_WINDOW) > 0) {
            clearPending();
            return;
        }

        if (!TextNormalizer.normalize(rawMessage).contains(MONEY_MESSAGE)) return;

        // The click time, not the message time, is passed so SupplyState can compare it with a
        // later tooltip sync.
        state.confirmClaim(pendingTier, clickedAt, pendingTier.defaultCooldown());
        LOGGER.info("[supply-reminder] confirmed claim: {} (cooldown restarted at {})",
                pendingTier, pendingTier.defaultCooldown());
        clearPending();
    }

    private void clearPending() {
        this.pendingTier = null;
        this.clickedAt = null;
    }
}
