package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import com.terraformersmc.modmenu.api.ModMenuApi;

import me.shedaniel.autoconfig.ConfigScreen;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.message.v1.ClientReceiveMessageEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElement;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1713;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_465;
import net.minecraft.class_636;
import net.minecraft.class_9290;
import net.minecraft.class_9334;
import net.minecraft.class_9779;

/**
 * The game stand-in: it plays the host's part for the mods on the classpath and no more. It loads
 * them as Fabric Loader would, reads host actions from standard input, one a line, and prints what
 * the game would show. The actions:
 * open &lt;title&gt;, item &lt;slot&gt; &lt;name&gt; [| &lt;lore line&gt;]..., click &lt;slot&gt;, chat &lt;text&gt;,
 * overlay &lt;text&gt;, tick [n], key &lt;code&gt;, close, disconnect, hud, config,
 * set &lt;option&gt; &lt;value&gt;, save, quit.
 */
public final class Main {
    private static final class_310 CLIENT = class_310.method_1551();
    private static final class_1657 PLAYER = new class_1657();
    private static final class_1661 INVENTORY = new class_1661();
    private static final class_636 GAME_MODE = new class_636();
    private static final class_9779 DELTA = new class_9779();
    private static int nextMenuId = 1;
    private static boolean started;

    private Main() {}

    public static void main(String[] args) throws Exception {
        // The log goes where the game's console does, among what the game prints.
        System.setProperty("org.slf4j.simpleLogger.logFile", "System.out");
        start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (!act(line)) return;
        }
        act("quit");
    }

    /** Loads the mods and starts each client entrypoint, once. */
    public static synchronized void start() throws Exception {
        if (started) return;
        started = true;
        FabricLoader.getInstance().load();
        // Only client entrypoints run here; Fabric Loader runs each mod's main entrypoints before
        // them.
        for (ClientModInitializer mod : FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class)) {
            mod.onInitializeClient();
        }
    }

    /** Performs one host action and prints what the game shows; false once the client stops. */
    public static boolean act(String line) throws Exception {
        String[] words = line.trim().split("\\s+", 2);
        String rest = words.length > 1 ? words[1] : "";
        try {
            switch (words[0]) {
                case "open" -> open(rest);
                case "item" -> item(rest);
                // Every click is a left pickup click on the open menu; the game also sends shift,
                // right and other click types.
                case "click" -> GAME_MODE.method_2906(menu().field_7763, Integer.parseInt(rest), 0,
                        class_1713.PICKUP, PLAYER);
                case "chat", "overlay" -> {
                    System.out.println("[" + words[0] + "] " + rest);
                    for (var listener : ClientReceiveMessageEvents.GAME.listeners()) {
                        listener.onReceiveGameMessage(new class_2561(rest), words[0].equals("overlay"));
                    }
                }
                case "tick" -> tick(rest.isEmpty() ? 1 : Integer.parseInt(rest));
                case "key" -> {
                    int key = Integer.parseInt(rest);
                    CLIENT.method_22683().heldKeys.add(key);
                    // The key counts as held for exactly one tick, unlike the game, where it stays
                    // down until released.
                    tick(1);
                    CLIENT.method_22683().heldKeys.remove(key);
                }
                case "close" -> {
                    CLIENT.field_1755 = null;
                    PLAYER.field_7512 = null;
                }
                case "disconnect" -> {
                    for (var listener : ClientPlayConnectionEvents.DISCONNECT.listeners()) {
                        // Passes null for the network handler, where Fabric hands listeners the
                        // client's play network handler.
                        listener.onPlayDisconnect(null, CLIENT);
                    }
                }
                case "hud" -> {
                    // Elements draw only when asked, each with a fresh printing context; the game
                    // renders the HUD every frame.
                    for (HudElement element : HudElementRegistry.elements()) element.render(new class_332(), DELTA);
                }
                case "config" -> {
                    for (ModMenuApi mod : FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class)) {
                        CLIENT.field_1755 = mod.getModConfigScreenFactory().create(CLIENT.field_1755);
                        configScreen().print();
                    }
                }
                case "set" -> {
                    String[] option = rest.split("\\s+", 2);
                    String value = option.length > 1 ? option[1] : "";
                    configScreen().set(option[0], value);
                    System.out.println(option[0] + " set to " + value);
                }
                case "save" -> {
                    CLIENT.field_1755 = configScreen().save();
                    System.out.println("config saved");
                }
                case "quit" -> {
                    for (var listener : ClientLifecycleEvents.CLIENT_STOPPING.listeners()) {
                        listener.onClientStopping(CLIENT);
                    }
                    return false;
                }
                case "" -> { }
                default -> System.out.println("unknown action: " + words[0]);
            }
        } catch (IllegalArgumentException | IllegalStateException | IndexOutOfBoundsException e) {
            System.out.println("refused: " + e.getMessage());
        }
        return true;
    }

    /** The server opens a container: 27 slots of its own, then the player's 36 inventory slots. */
    private static void open(String title) {
        class_1703 menu = new class_1703(nextMenuId++);
        Object chest = new Object();
        for (int i = 0; i < 27; i++) menu.field_7761.add(new class_1735(chest, i));
        for (int i = 0; i < 36; i++) menu.field_7761.add(new class_1735(INVENTORY, i));
        class_465<class_1703> screen = new class_465<>(menu, new class_2561(title));
        CLIENT.field_1755 = screen;
        PLAYER.field_7512 = menu;
        System.out.println("opened '" + title + "' as menu " + menu.field_7763);
        for (var listener : ScreenEvents.AFTER_INIT.listeners()) {
            // The height is fixed at 240 here, whereas the game passes the window's scaled width
            // and height.
            listener.afterInit(CLIENT, screen, CLIENT.method_22683().method_4486(), 240);
        }
    }

    /** The server fills a slot of the open screen: a name, then each lore line after a "|". */
    private static void item(String spec) {
        String[] parts = spec.split("\\|");
        String[] slotAndName = parts[0].trim().split("\\s+", 2);
        if (slotAndName.length < 2) throw new IllegalArgumentException("item takes a slot and a name");
        class_1799 stack = new class_1799("minecraft:paper", 1, new class_2561(slotAndName[1]));
        List<class_2561> lore = new ArrayList<>();
        for (int i = 1; i < parts.length; i++) lore.add(new class_2561(parts[i].trim()));
        if (!lore.isEmpty()) stack.components.put(class_9334.field_49632, new class_9290(lore));
        menu().method_7611(Integer.parseInt(slotAndName[0])).stack = stack;
    }

    /** Client ticks of 50 ms: the open screen's tick event, then the end of the client tick. */
    private static void tick(int count) throws InterruptedException {
        for (int i = 0; i < count; i++) {
            class_437 screen = CLIENT.field_1755;
            if (screen != null) {
                for (var listener : ScreenEvents.afterTick(screen).listeners()) listener.afterTick(screen);
            }
            for (var listener : ClientTickEvents.END_CLIENT_TICK.listeners()) listener.onEndTick(CLIENT);
            // Sleeps to pace ticks at the game's 50 ms; no rendering or other client work happens
            // between them.
            Thread.sleep(50);
        }
    }

    private static class_1703 menu() {
        if (!(CLIENT.field_1755 instanceof class_465<?> screen)) throw new IllegalStateException("no container is open");
        return screen.method_17577();
    }

    private static ConfigScreen<?> configScreen() {
        if (!(CLIENT.field_1755 instanceof ConfigScreen<?> screen)) throw new IllegalStateException("no config screen is open");
        return screen;
    }
}
