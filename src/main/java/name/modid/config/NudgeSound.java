/*
 * Enumerates a fixed choice of sound events, each constant wrapping one class_3414 that callers
 * read through soundEvent(), with a readable label from toString.
 */
package name.modid.config;

import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_6880;

/** Curated sound-effect palette for the per-tier notification cue. */
public enum NudgeSound {
	NOTE_CHIME(class_3417.field_14725),
	NOTE_BELL(class_3417.field_14793),
	NOTE_PLING(class_3417.field_14622),
	LEVEL_UP(class_3417.field_14709),
	BELL(class_3417.field_17265),
	ANVIL_LAND(class_3417.field_14833),
	EXPERIENCE_ORB(class_3417.field_14627),
	TOTEM(class_3417.field_14931),
	VILLAGER_YES(class_3417.field_14815),
	ENCHANT_TABLE(class_3417.field_15119),
	FIREWORK_BLAST(class_3417.field_14917),
	BEACON_ACTIVATE(class_3417.field_14703);

	private final class_3414 soundEvent;

	/**
	 * Stores what comp_349 returns on the given class_6880.class_6883; the other constructor
	 * stores the class_3414 as given.
	 */
	NudgeSound(class_6880.class_6883<class_3414> soundEventHolder) {
		this.soundEvent = soundEventHolder.comp_349();
	}

	NudgeSound(class_3414 soundEvent) {
		this.soundEvent = soundEvent;
	}

	public class_3414 soundEvent() {
		return this.soundEvent;
	}

	@Override
	public String toString() {
		// Turns the constant name into sentence case, e.g. NOTE_CHIME becomes "note chime" and
		// then "Note chime".
		String lower = this.name().toLowerCase().replace('_', ' ');
		return Character.toUpperCase(lower.charAt(0)) + lower.substring(1);
	}
}
