package net.fabricmc.fabric.api.client.message.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_2561;

/** Stand-in for Fabric API's received-message events: game messages, in chat or as an overlay. */
public final class ClientReceiveMessageEvents {
    public static final Event<Game> GAME = new Event<>();

    private ClientReceiveMessageEvents() {}

    public interface Game {
        void onReceiveGameMessage(class_2561 message, boolean overlay);
    }
}
