package net.fabricmc.fabric.api.event;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Fabric API's event: its listeners, kept in the order they registered. */
public final class Event<T> {
    private final List<T> listeners = new ArrayList<>();

    public void register(T listener) {
        listeners.add(listener);
    }

    /** For the game stand-in, which calls each listener in turn. */
    public List<T> listeners() {
        return List.copyOf(listeners);
    }
}
