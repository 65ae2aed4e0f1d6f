package name.modid.config;

/** Whether the nudge sound plays when a tier turns ready, and whether it plays again later. */
public enum SoundMode {
	/**
	 * Saved and set by name, so renaming a constant breaks saved configs.
	 */
	OFF,
	ONE_SHOT,
	REPEATING
}
