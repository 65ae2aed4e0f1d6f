package name.modid;

import java.time.Duration;
import java.util.Optional;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Parses cooldown strings out of the supply menu's item lore. */
public final class CooldownParser {

    private CooldownParser() {}

    /**
     * The trailing [A-Z]* lets "2 DAYS" or "5 MINS" match as well as "2D", keyed on the first
     * letter only.
     */
    private static final Pattern UNIT = Pattern.compile("(\\d+)\\s*(D|H|M|S)[A-Z]*");

    /**
     * Extract the remaining wait time from joined, already-normalized lore text.
     *
     * <p>Matches "COOLDOWN" followed (within a short window) by number-and-unit groups,
     * e.g. "6D 23H 59M 2S" -> days 6, hours 23, minutes 59, seconds 2.
     *
     * @return remaining duration, {@link Duration#ZERO} if ready, or empty if no
     *         cooldown line was found / it isn't parseable.
     */
    public static Optional<Duration> parse(String joinedLore) {
        int idx = joinedLore.indexOf("COOLDOWN");
        if (idx < 0) return Optional.empty();

        // The substring starts after the keyword, so the cooldown text itself cannot be matched as
        // a unit.
        String after = joinedLore.substring(idx + "COOLDOWN".length()).trim();
        // Cap how far we look ahead so an unrelated "3H" later in the lore
        // can't be picked up by accident.
        after = after.length() > 40 ? after.substring(0, 40) : after;

        // A dash right after COOLDOWN means ready; returning ZERO here keeps it distinct from the
        // empty result for no cooldown.
        if (after.startsWith("-")) return Optional.of(Duration.ZERO); // "COOLDOWN -" => ready

        Duration total = Duration.ZERO;
        Matcher m = UNIT.matcher(after);
        boolean found = false;
        while (m.find()) {
            // Digits only, but a run too long for a long throws NumberFormatException out of
            // parse.
            long n = Long.parseLong(m.group(1));
            // Units add in any order and repeats accumulate, e.g. "1H 30M 1H" gives 2h30m.
            total = switch (m.group(2)) {
                case "D" -> total.plusDays(n);
                case "H" -> total.plusHours(n);
                case "M" -> total.plusMinutes(n);
                case "S" -> total.plusSeconds(n);
                default -> total;
            };
            found = true;
        }
        return found ? Optional.of(total) : Optional.empty();
    }
}
