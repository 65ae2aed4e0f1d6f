/*
 * Checks ParrotAnimator against wall time: six ticks 110 ms apart leave yellow at frame 6, while
 * green and light blue wrap at their own smaller frame counts; a tick with nothing ready resets to
 * frame 0.
 */
package name.modid.hud;

import static org.junit.jupiter.api.Assertions.assertEquals;

import name.modid.config.ParrotColor;

import org.junit.jupiter.api.Test;

class ParrotAnimatorTest {

	@Test
	void wrapsAtEachColoursFrameCount() throws InterruptedException {
		final ParrotAnimator animator = new ParrotAnimator();
		for (int i = 0; i < 6; i++) {
			animator.tick(true);
			Thread.sleep(110);
		}
		assertEquals(1, animator.currentFrame(ParrotColor.GREEN));
		assertEquals(0, animator.currentFrame(ParrotColor.LIGHTBLUE));
		assertEquals(6, animator.currentFrame(ParrotColor.YELLOW));

		animator.tick(false);
		assertEquals(0, animator.currentFrame(ParrotColor.YELLOW));
	}
}
