package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Minecraft's item stack: item, count, name and data components such as lore. */
public class class_1799 {
    public static final class_1799 EMPTY = new class_1799("minecraft:air", 0, new class_2561(""));

    private final String item;
    private final int count;
    private final class_2561 name;
    public final Map<class_9334.Type<?>, Object> components = new HashMap<>();

    public class_1799(String item, int count, class_2561 name) {
        this.item = item;
        this.count = count;
        this.name = name;
    }

    /**
     * This stub counts only the count; Minecraft's stack is also empty when its item is air.
     */
    public boolean method_7960() {
        return count <= 0;
    }

    public class_2561 method_7964() {
        return name;
    }

    @SuppressWarnings("unchecked")
    public <T> T method_58694(class_9334.Type<T> type) {
        return (T) components.get(type);
    }

    public String method_7909() {
        return item;
    }

    public int method_7947() {
        return count;
    }
}
