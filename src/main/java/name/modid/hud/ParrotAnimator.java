package name.modid.hud;

import java.util.Map;

import name.modid.config.ParrotColor;

/** Determines which animation frame to render for the parrot burst. */
public final class ParrotAnimator {
	/**
	 * Must hold every color the config can select, or currentFrame fails unboxing a missing entry.
	 */
	private static final Map<ParrotColor, Integer> FRAME_COUNTS = Map.of(
		ParrotColor.YELLOW, 8,
		ParrotColor.BLUE, 8,
		ParrotColor.RED, 8,
		ParrotColor.GREEN, 5,
		ParrotColor.LIGHTBLUE, 6
	);

	private static final long FRAME_DURATION_MS = 100L;
	private int frameIndex = 0;
	private long lastFrameTimeMs = 0L;

	/** Advance one frame if enough time has elapsed; call once per HUD render. */
	public void tick(boolean animating) {
		// Resetting here makes each new burst start from frame zero.
		if (!animating) {
			this.frameIndex = 0;
			return;
		}

		final long now = System.currentTimeMillis();
		// Frames advance at most once per 100 ms whatever the frame rate, so eight frames loop in
		// about 0.8 s.
		if (now - this.lastFrameTimeMs >= FRAME_DURATION_MS) {
			this.lastFrameTimeMs = now;
			this.frameIndex++;
		}
	}

	/** Current animation frame index, looping within the color's frame count. */
	public int currentFrame(ParrotColor color) {
		final int frameCount = FRAME_COUNTS.get(color);

		// The raw index keeps growing; the modulo wraps it per color, e.g. index 13 on a 5-frame
		// green gives frame 3.
		return this.frameIndex % frameCount;
	}
}
