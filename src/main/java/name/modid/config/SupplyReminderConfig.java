/*
 * Declares the settings AutoConfig loads under the name "supply-reminder-config", with bounds and
 * GUI hints on the fields; the HUD reads parrotSize, parrotColor and hudVisibility from it on
 * every frame, so a change shows on the next render.
 */
package name.modid.config;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.annotation.ConfigEntry;

@Config(name = "supply-reminder-config")
public class SupplyReminderConfig implements ConfigData {
	/**
	 * AutoConfig keeps this between 16 and 64; the HUD uses it as the parrot icon's width and
	 * height in pixels and places the tier lines below it.
	 */
	@ConfigEntry.BoundedDiscrete(min = 16, max = 64)
	public int parrotSize = 32;

	@ConfigEntry.Gui.EnumHandler(option = ConfigEntry.Gui.EnumHandler.EnumDisplayOption.BUTTON)
	public ParrotColor parrotColor = ParrotColor.YELLOW;

	@ConfigEntry.Gui.EnumHandler(option = ConfigEntry.Gui.EnumHandler.EnumDisplayOption.BUTTON)
	public HudVisibility hudVisibility = HudVisibility.ALWAYS_VISIBLE;

	@ConfigEntry.Gui.EnumHandler(option = ConfigEntry.Gui.EnumHandler.EnumDisplayOption.BUTTON)
	public SoundMode soundMode = SoundMode.ONE_SHOT;

	@ConfigEntry.BoundedDiscrete(min = 15, max = 300)
	public int repeatIntervalMinutes = 60;

	@ConfigEntry.Gui.EnumHandler(option = ConfigEntry.Gui.EnumHandler.EnumDisplayOption.BUTTON)
	public NudgeSound hourlySound = NudgeSound.NOTE_CHIME;

	@ConfigEntry.Gui.EnumHandler(option = ConfigEntry.Gui.EnumHandler.EnumDisplayOption.BUTTON)
	public NudgeSound dailySound = NudgeSound.LEVEL_UP;

	@ConfigEntry.Gui.EnumHandler(option = ConfigEntry.Gui.EnumHandler.EnumDisplayOption.BUTTON)
	public NudgeSound weeklySound = NudgeSound.BELL;

	@ConfigEntry.Gui.Tooltip
	public boolean debugKeybindsEnabled = false;
}
