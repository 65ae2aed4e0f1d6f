package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.Language;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Stand-in for Fabric Loader: loads each mod from the fabric.mod.json files on the classpath,
 * creates its entrypoints and applies the HEAD injections of its client mixins.
 */
public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    private final Map<String, List<Object>> entrypoints = new HashMap<>();
    private final List<Injection> injections = new ArrayList<>();

    /** A mixin's @Inject handler at the HEAD of a method of its target class. */
    private record Injection(String target, String method, Object mixin, Method handler) {}

    private FabricLoader() {}

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    /** The folder config/ under the working directory. */
    public Path getConfigDir() {
        return Path.of("config").toAbsolutePath();
    }

    /** Reads each fabric.mod.json: creates its entrypoints, reads its mixin configs and texts. */
    public void load() throws Exception {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        for (URL url : Collections.list(loader.getResources("fabric.mod.json"))) {
            JsonObject mod = read(url.openStream());
            for (Map.Entry<String, JsonElement> key : mod.getAsJsonObject("entrypoints").entrySet()) {
                for (JsonElement name : key.getValue().getAsJsonArray()) {
                    entrypoints.computeIfAbsent(key.getKey(), k -> new ArrayList<>()).add(
                            loader.loadClass(name.getAsString()).getDeclaredConstructor().newInstance());
                }
            }
            for (JsonElement config : mod.getAsJsonArray("mixins")) {
                JsonObject mixins = read(loader.getResourceAsStream(config.getAsString()));
                for (String side : List.of("mixins", "client")) {
                    if (!mixins.has(side)) continue;
                    for (JsonElement name : mixins.getAsJsonArray(side)) {
                        readMixin(loader.loadClass(mixins.get("package").getAsString() + "." + name.getAsString()));
                    }
                }
            }
            Language.load(mod.get("id").getAsString());
            System.out.println("loaded mod " + mod.get("id").getAsString());
        }
    }

    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        return entrypoints.getOrDefault(key, List.of()).stream().map(type::cast).toList();
    }

    /**
     * Calls each HEAD handler injected into the target's method with the call's arguments and a
     * new CallbackInfo, as the code that Mixin weaves in at the head of the method does.
     */
    public void injectHead(Class<?> target, String method, Object... args) {
        Object[] withInfo = Arrays.copyOf(args, args.length + 1);
        // The info is never cancellable and the call always goes on; under Mixin a cancellable
        // handler can end the method.
        withInfo[args.length] = new CallbackInfo(method, false);
        for (Injection injection : injections) {
            if (!injection.target().equals(target.getName()) || !injection.method().equals(method)) continue;
            try {
                injection.handler().invoke(injection.mixin(), withInfo);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("mixin handler failed: " + injection.handler(), e);
            }
        }
    }

    private void readMixin(Class<?> mixin) throws Exception {
        // @Mixin is kept in the class file only, so its target is read from there.
        ClassNode node = new ClassNode();
        try (InputStream in = mixin.getClassLoader().getResourceAsStream(mixin.getName().replace('.', '/') + ".class")) {
            new ClassReader(in).accept(node, ClassReader.SKIP_CODE);
        }
        String target = null;
        for (AnnotationNode annotation : node.invisibleAnnotations) {
            if (annotation.desc.equals(Type.getDescriptor(Mixin.class))) {
                target = ((Type) ((List<?>) annotation.values.get(1)).get(0)).getClassName();
            }
        }
        Object instance = null;
        for (Method handler : mixin.getDeclaredMethods()) {
            Inject inject = handler.getAnnotation(Inject.class);
            // Injections at any point but HEAD are skipped, unlike Mixin.
            if (inject == null || Arrays.stream(inject.at()).noneMatch(at -> at.value().equals("HEAD"))) continue;
            // Handlers run on a separate mixin instance, not, as with Mixin, as code merged into
            // the target.
            if (instance == null) {
                var constructor = mixin.getDeclaredConstructor();
                constructor.setAccessible(true);
                instance = constructor.newInstance();
            }
            handler.setAccessible(true);
            for (String method : inject.method()) injections.add(new Injection(target, method, instance, handler));
        }
    }

    private static JsonObject read(InputStream in) throws IOException {
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }
}
