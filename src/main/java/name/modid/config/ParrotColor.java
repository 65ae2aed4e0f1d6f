package name.modid.config;

/** The parrot icon's colour on the HUD. */
public enum ParrotColor {
	/**
	 * The HUD test draws YELLOW from parrot_yellow and GREEN from parrot_green.
	 */
	YELLOW,
	BLUE,
	RED,
	GREEN,
	LIGHTBLUE
}
