package name.modid;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.util.Comparator;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.client.main.Main;

/**
 * Drives the mod through the game stand-in as typed input would. The mod is loaded once per test
 * run, from a fresh config folder whose saved timers hold a good HOURLY and a bad DAILY value.
 */
final class Game {

    static final Path CONFIG = Path.of("config");
    static final Instant SAVED_HOURLY = Instant.parse("2030-01-02T03:04:05Z");
    private static final ByteArrayOutputStream OUTPUT = new ByteArrayOutputStream();
    /** What the game printed and the mod logged while starting. */
    static final String START;
    /** The timers as they stood right after start. */
    static final Map<SupplyState.Tier, Instant> LOADED;

    static {
        try {
            PrintStream output = new PrintStream(OUTPUT, true, StandardCharsets.UTF_8);
            // Both streams go to OUTPUT for the whole JVM, so run() can slice out what each action
            // printed.
            System.setOut(output);
            System.setErr(output);
            if (Files.exists(CONFIG)) {
                try (Stream<Path> files = Files.walk(CONFIG)) {
                    // Reverse order deletes each file before the folder that holds it.
                    files.sorted(Comparator.reverseOrder()).forEach(file -> file.toFile().delete());
                }
            }
            Files.createDirectories(CONFIG);
            // One good and one bad saved value, for the load test.
            Files.writeString(CONFIG.resolve("supply-reminder.json"),
                    "{\"HOURLY\": \"" + SAVED_HOURLY + "\", \"DAILY\": \"tomorrow\"}");
            START = run();
            LOADED = SupplyReminderClient.state().snapshot();
        } catch (Exception e) {
            // Tests then fail with NoClassDefFoundError on every later use of Game.
            throw new ExceptionInInitializerError(e);
        }
    }

    private Game() {}

    /** Performs each action and returns what the game printed and the mod logged meanwhile. */
    static synchronized String run(String... actions) throws Exception {
        // Everything written before this call is left out of the result.
        int from = OUTPUT.size();
        Main.start();
        for (String action : actions) Main.act(action);
        byte[] all = OUTPUT.toByteArray();
        return new String(all, from, all.length - from, StandardCharsets.UTF_8);
    }

    /** Closes any screen, forgets every timer and lets one tick see that. */
    static void reset() throws Exception {
        for (SupplyState.Tier tier : SupplyState.Tier.values()) SupplyReminderClient.state().reset(tier);
        run("close", "tick");
    }
}
