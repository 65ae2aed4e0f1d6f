/*
 * Keeps each tier's ready-at instant in a pretty-printed JSON file in the Fabric config directory
 * so timers outlive a restart. Each tier is stored under its name as an ISO-8601 instant string.
 * save writes SupplyState.snapshot(), load feeds each readable value back through restore, and
 * neither lets an exception escape to its caller.
 */
package name.modid;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;

import net.fabricmc.loader.api.FabricLoader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Saves/loads countdown timers so they survive game restarts. */
public final class SupplyPersistence {

    private static final Logger LOGGER = LoggerFactory.getLogger("supply-reminder");
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path FILE =
            FabricLoader.getInstance().getConfigDir().resolve("supply-reminder.json");

    private SupplyPersistence() {}

    public static void save(SupplyState state) {
        JsonObject root = new JsonObject();
        state.snapshot().forEach((tier, readyAt) ->
                root.addProperty(tier.name(), readyAt.toString()));
        try {
            // Creating the parent directories first lets the first save succeed even when the
            // config directory does not exist yet.
            Files.createDirectories(FILE.getParent());
            Files.writeString(FILE, GSON.toJson(root));
            LOGGER.info("[supply-reminder] saved timers to {}", FILE.getFileName());
        } catch (IOException e) {
            LOGGER.warn("[supply-reminder] could not save timers", e);
        }
    }

    public static void load(SupplyState state) {
        // With no file yet, state keeps whatever it already holds.
        if (!Files.exists(FILE)) return;
        try {
            // File-level problems, such as an unreadable file, bad JSON or a root that is not an
            // object, fall through to the outer catch below.
            JsonObject root = JsonParser.parseString(Files.readString(FILE)).getAsJsonObject();
            for (SupplyState.Tier tier : SupplyState.Tier.values()) {
                if (!root.has(tier.name())) continue;
                // The per-tier try means one malformed value leaves only that tier unset while the
                // others still load.
                try {
                    state.restore(tier, Instant.parse(root.get(tier.name()).getAsString()));
                } catch (Exception perTier) {
                    LOGGER.warn("[supply-reminder] skipping bad saved value for {}", tier);
                }
            }
            LOGGER.info("[supply-reminder] loaded timers from {}", FILE.getFileName());
        } catch (Exception e) {
            // A corrupt file must never prevent the game from starting.
            LOGGER.warn("[supply-reminder] could not load timers (ignoring file)", e);
        }
    }
}
