/*
 * Checks the top of each of the three ranges; whole seconds have no fraction, so nothing rounds
 * up.
 */
package name.modid.hud;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.time.Duration;

import org.junit.jupiter.api.Test;

class CountdownFormatterTest {

	@Test
	void formatsEachRange() {
		assertEquals("59:02", CountdownFormatter.format(Duration.ofMinutes(59).plusSeconds(2)));
		assertEquals("23:59:02", CountdownFormatter.format(Duration.ofHours(23).plusMinutes(59).plusSeconds(2)));
		// From a day on, the day count leads the full clock.
		assertEquals("6d 23:59:02", CountdownFormatter.format(Duration.ofDays(6).plusHours(23).plusMinutes(59).plusSeconds(2)));
	}
}
