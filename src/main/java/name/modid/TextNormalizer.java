package name.modid;

import java.util.Locale;

/** Reduces menu and chat text to plain upper case, so it can be compared with fixed keywords. */
public final class TextNormalizer {

    /** The small capitals that server menus and chat use, each above its plain letter. */
    private static final String SMALL_CAPITALS = "ᴀʙᴄᴅᴇꜰɢʜɪᴊᴋʟᴍɴᴏᴘʀꜱᴛᴜᴠᴡʏᴢ";
    /**
     * Each letter sits at the index of its small capital. Q and X have none, so they pass through
     * as they are.
     */
    private static final String PLAIN_LETTERS = "ABCDEFGHIJKLMNOPRSTUVWYZ";

    private TextNormalizer() {}

    /**
     * Drops legacy formatting codes (§ and the character after it), folds small capitals into
     * plain letters, upper-cases, turns each run of whitespace into one space and trims, so
     * "§6ꜱᴜᴘᴘʟʏ  Drops " gives "SUPPLY DROPS".
     */
    public static String normalize(String text) {
        StringBuilder plain = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '§') {
                i++; // skip the code character as well
                continue;
            }
            int small = SMALL_CAPITALS.indexOf(c);
            plain.append(small >= 0 ? PLAIN_LETTERS.charAt(small) : c);
        }
        // Locale.ROOT keeps the upper-casing the same under every system locale.
        return plain.toString().toUpperCase(Locale.ROOT).replaceAll("\\s+", " ").trim();
    }
}
