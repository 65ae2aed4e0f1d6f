package me.shedaniel.autoconfig;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.serializer.ConfigSerializer;
import net.minecraft.class_437;

/** Stand-in for AutoConfig: registers config classes, holds them and builds their screens. */
public final class AutoConfig {
    private static final Map<Class<?>, ConfigHolder<?>> HOLDERS = new HashMap<>();

    private AutoConfig() {}

    /** Loads the config from its file, or writes the defaults there, and keeps its holder. */
    public static <T extends ConfigData> ConfigHolder<T> register(Class<T> configClass,
                                                                  ConfigSerializer.Factory<T> factory) {
        ConfigHolder<T> holder =
                new ConfigHolder<>(factory.create(configClass.getAnnotation(Config.class), configClass));
        // Registering again replaces the holder here; AutoConfig throws instead.
        HOLDERS.put(configClass, holder);
        return holder;
    }

    @SuppressWarnings("unchecked")
    public static <T extends ConfigData> ConfigHolder<T> getConfigHolder(Class<T> configClass) {
        return (ConfigHolder<T>) HOLDERS.get(configClass);
    }

    public static <T extends ConfigData> Supplier<class_437> getConfigScreen(Class<T> configClass,
                                                                           class_437 parent) {
        return () -> new ConfigScreen<>(configClass, getConfigHolder(configClass), parent);
    }
}
