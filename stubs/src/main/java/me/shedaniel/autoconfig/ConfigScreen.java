package me.shedaniel.autoconfig;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.List;

import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.annotation.ConfigEntry;
import net.minecraft.Language;
import net.minecraft.class_2561;
import net.minecraft.class_437;

/**
 * Stand-in for the screen that AutoConfig builds from a config class: it lists each option with
 * its value and takes new values, and on save copies them into the holder's config and writes it.
 */
public final class ConfigScreen<T extends ConfigData> extends class_437 {
    private final ConfigHolder<T> holder;
    private final class_437 parent;
    private final String textKey;
    private final List<Field> options;
    private final T edited;

    ConfigScreen(Class<T> configClass, ConfigHolder<T> holder, class_437 parent) {
        super(new class_2561(Language.get(textKey(configClass) + ".title")));
        this.holder = holder;
        this.parent = parent;
        this.textKey = textKey(configClass);
        this.options = Arrays.stream(configClass.getFields())
                .filter(field -> !Modifier.isStatic(field.getModifiers())).toList();
        try {
            this.edited = configClass.getDeclaredConstructor().newInstance();
            copy(holder.getConfig(), edited);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String textKey(Class<?> configClass) {
        return "text.autoconfig." + configClass.getAnnotation(Config.class).name();
    }

    /** Prints the title, then each option's label, name and value, and its tooltip if it has one. */
    public void print() throws IllegalAccessException {
        System.out.println("== " + method_25440().getString() + " ==");
        for (Field option : options) {
            String key = textKey + ".option." + option.getName();
            System.out.println(Language.get(key) + " [" + option.getName() + "]: " + option.get(edited));
            if (option.isAnnotationPresent(ConfigEntry.Gui.Tooltip.class)) {
                System.out.println("  " + Language.get(key + ".@Tooltip"));
            }
        }
    }

    /**
     * Takes a new value for one option: an enum by its constant's name, a number within its
     * bounds, or a boolean. Anything else is refused with an IllegalArgumentException.
     */
    public void set(String name, String value) throws IllegalAccessException {
        Field option = options.stream().filter(field -> field.getName().equals(name)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("no option " + name));
        Class<?> type = option.getType();
        Object parsed;
        if (type.isEnum()) {
            parsed = Arrays.stream(type.getEnumConstants())
                    .filter(constant -> ((Enum<?>) constant).name().equals(value)).findFirst()
                    .orElseThrow(() -> new IllegalArgumentException(name + " takes one of "
                            + Arrays.stream(type.getEnumConstants()).map(c -> ((Enum<?>) c).name()).toList()));
        } else if (type == int.class) {
            ConfigEntry.BoundedDiscrete bounds = option.getAnnotation(ConfigEntry.BoundedDiscrete.class);
            long min = bounds == null ? Integer.MIN_VALUE : bounds.min();
            long max = bounds == null ? Integer.MAX_VALUE : bounds.max();
            if (!value.matches("-?\\d{1,18}") || Long.parseLong(value) < min || Long.parseLong(value) > max) {
                throw new IllegalArgumentException(name + " takes a whole number from " + min + " to " + max);
            }
            parsed = Integer.parseInt(value);
        } else if (type == boolean.class && (value.equals("true") || value.equals("false"))) {
            parsed = Boolean.parseBoolean(value);
        } else {
            // Only enums, ints and booleans are taken here; AutoConfig's screen also edits strings
            // and other types.
            throw new IllegalArgumentException(name + " cannot take " + value);
        }
        option.set(edited, parsed);
    }

    /** Copies the values into the holder's config, writes its file and returns to the parent. */
    public class_437 save() throws IllegalAccessException {
        copy(edited, holder.getConfig());
        holder.save();
        return parent;
    }

    private void copy(T from, T to) throws IllegalAccessException {
        for (Field option : options) option.set(to, option.get(from));
    }
}
