package net.minecraft;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/** Stand-in for the game's language: the en_us texts that the loaded mods ship. */
public final class Language {
    private static final Map<String, String> EN_US = new HashMap<>();

    private Language() {}

    /** Adds the texts in assets/&lt;modId&gt;/lang/en_us.json, where the mod has that file. */
    @SuppressWarnings("unchecked")
    public static void load(String modId) throws IOException {
        String file = "assets/" + modId + "/lang/en_us.json";
        try (InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream(file)) {
            if (in == null) return;
            EN_US.putAll(new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class));
        }
    }

    /** The text for a key, or the key itself where no mod gives one. */
    public static String get(String key) {
        return EN_US.getOrDefault(key, key);
    }
}
