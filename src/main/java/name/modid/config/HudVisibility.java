package name.modid.config;

/** When the HUD is drawn. */
public enum HudVisibility {
	ALWAYS_VISIBLE,
	/**
	 * With no tier ready, the HUD test expects nothing drawn.
	 */
	ONLY_WHEN_READY
}
