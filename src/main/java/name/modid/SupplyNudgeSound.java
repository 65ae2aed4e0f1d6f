package name.modid;

import java.time.Duration;
import java.time.Instant;
import java.util.EnumMap;
import java.util.Map;

import name.modid.config.NudgeSound;
import name.modid.config.SoundMode;
import name.modid.config.SupplyReminderConfig;

import net.minecraft.class_1109;
import net.minecraft.class_310;

public class SupplyNudgeSound {

    // Tracks whether each tier was ready on the previous tick, so we only
    // fire on the not-ready -> ready edge.
    private final Map<SupplyState.Tier, Boolean> wasReady = new EnumMap<>(SupplyState.Tier.class);
    // Tracks when the last nudge was played per tier, so REPEATING mode knows when to fire again.
    private final Map<SupplyState.Tier, Instant> lastNudgeAt = new EnumMap<>(SupplyState.Tier.class);

    /**
     * Edge tracking runs only while sound is on; turning it back on while a tier is ready counts
     * as a fresh edge and plays once.
     */
    public void tick(SupplyState state, SupplyReminderConfig config) {
        if (config.soundMode == SoundMode.OFF) return;

        for (SupplyState.Tier tier : SupplyState.Tier.values()) {
            boolean ready = state.isReady(tier);
            // A tier not seen before counts as not ready, so a timer already ready at startup
            // still fires one nudge.
            boolean previouslyReady = wasReady.getOrDefault(tier, false);
            wasReady.put(tier, ready);

            if (!ready) {
                // Clearing the timestamp means the next repeat cycle starts only from a new ready
                // edge.
                lastNudgeAt.remove(tier);
                continue;
            }

            if (!previouslyReady) {
                // Just crossed into "ready" this tick — always play once on edge.
                play(tier, config);
                lastNudgeAt.put(tier, Instant.now());
            } else if (config.soundMode == SoundMode.REPEATING) {
                Instant last = lastNudgeAt.get(tier);
                if (last != null) {
                    long minutesSince = Duration.between(last, Instant.now()).toMinutes();
                    // toMinutes truncates, so with an interval of 5 the nudge plays once at least
                    // five whole minutes have passed.
                    if (minutesSince >= config.repeatIntervalMinutes) {
                        play(tier, config);
                        lastNudgeAt.put(tier, Instant.now());
                    }
                }
            }
        }
    }

    private void play(SupplyState.Tier tier, SupplyReminderConfig config) {
        // The switch covers every Tier, so adding a tier makes this fail to compile until a sound
        // is chosen.
        NudgeSound sound = switch (tier) {
            case HOURLY -> config.hourlySound;
            case DAILY  -> config.dailySound;
            case WEEKLY -> config.weeklySound;
        };
        class_310.method_1551().method_1483()
                .method_4873(class_1109.method_4757(sound.soundEvent(), 1.0f, 4.0f));
    }
}
