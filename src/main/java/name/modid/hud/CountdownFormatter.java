package name.modid.hud;

import java.time.Duration;

/** Formats the time left on a tier for the HUD. */
public final class CountdownFormatter {
	private CountdownFormatter() {}

	/**
	 * "MM:SS" under an hour, "HH:MM:SS" under a day, "Nd HH:MM:SS" from a day on. Part seconds
	 * round up, so a countdown reads 00:00 only once the tier is ready.
	 */
	public static String format(Duration remaining) {
		// Rounds up: 1 ms left gives 1 second, so "00:01".
		final long seconds = (remaining.toMillis() + 999) / 1000;
		final String minutesAndSeconds = String.format("%02d:%02d", seconds / 60 % 60, seconds % 60);
		if (seconds < 3600) {
			return minutesAndSeconds;
		}
		final String clock = String.format("%02d:", seconds / 3600 % 24) + minutesAndSeconds;
		// Days have no cap: 10 days gives "10d 00:00:00".
		return seconds < 86400 ? clock : seconds / 86400 + "d " + clock;
	}
}
