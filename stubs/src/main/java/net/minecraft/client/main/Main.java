/*
 * Unlike the game's own Main, which opens a window and runs its loop, this one boots the mod by
 * scanning the compiled classes and then acts on typed lines.
 */
package net.minecraft.client.main;

import com.mojang.blaze3d.platform.InputConstants;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Scanner;
import java.util.stream.Stream;
import net.minecraft.Util;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.LayeredDraw;
import net.minecraft.world.entity.player.Player;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;

// Stand-in launcher for the host: loads the mod as the loader does, then turns typed lines into input and
// ticks, and prints what each frame draws.
public final class Main {
    private static final DeltaTracker DELTA = new DeltaTracker() { };
    private static Minecraft minecraft;
    private static IEventBus gameBus;

    public static void main(String[] args) throws Exception {
        boot();
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String line = in.nextLine();
            try {
                System.out.println(run(line));
            } catch (RuntimeException e) {
                System.out.println("bad input: " + line);
            }
        }
    }

    /** Constructs each @Mod class with the mod bus, registers the client subscribers, posts the start-up events. */
    public static Minecraft boot() throws Exception {
        IEventBus modBus = BusBuilder.builder().build();
        gameBus = BusBuilder.builder().build();
        minecraft = new Minecraft();
        Path root = Path.of(Main.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                Class<?> type = Class.forName(name.substring(0, name.length() - 6), false, Main.class.getClassLoader());
                if (type.isAnnotationPresent(Mod.class)) type.getConstructor(IEventBus.class).newInstance(modBus);
                EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
                if (subscriber != null && List.of(subscriber.value()).contains(Dist.CLIENT)) {
                    (subscriber.bus() == EventBusSubscriber.Bus.MOD ? modBus : gameBus).register(type);
                }
            }
        }
        modBus.post(new RegisterKeyMappingsEvent(minecraft.options.keyMappings));
        modBus.post(new FMLClientSetupEvent());
        modBus.post(new RegisterGuiLayersEvent(minecraft));
        minecraft.player = new Player();
        return minecraft;
    }

    /** Acts on one typed line, then renders a frame and returns what it drew. */
    public static String run(String line) {
        String[] words = line.trim().split("\\s+");
        Player player = minecraft.player;
        switch (words[0]) {
            case "M", "L", "K" -> press(words[0].charAt(0));
            case "esc" -> press(InputConstants.KEY_ESCAPE);
            case "creative", "survival", "spectator" -> player.gameMode = words[0];
            case "fly" -> player.getAbilities().flying ^= true;
            case "move" -> {
                player.xxa = Float.parseFloat(words[1]);
                player.zza = Float.parseFloat(words[2]);
                player.yya = Float.parseFloat(words[3]);
            }
            case "tick" -> {
                for (int i = Integer.parseInt(words[1]); i > 0; i--) gameBus.post(new ClientTickEvent.Post());
            }
            case "click" -> minecraft.screen.mouseClicked(Double.parseDouble(words[1]), Double.parseDouble(words[2]), 0);
            case "hidegui" -> minecraft.options.hideGui ^= true;
            // Time moves only through wait, which adds to Util.skipped instead of sleeping.
            case "wait" -> Util.skipped += Long.parseLong(words[1]);
            default -> throw new IllegalArgumentException(line);
        }
        GuiGraphics graphics = new GuiGraphics();
        for (LayeredDraw.Layer layer : minecraft.layers) layer.render(graphics, DELTA);
        if (minecraft.screen != null) minecraft.screen.render(graphics, 0, 0, 0.0F);
        graphics.drawn.add("screen: " + (minecraft.screen == null ? "none" : minecraft.screen.getClass().getSimpleName()));
        graphics.drawn.add(String.format("flying speed %.2f, delta movement %s",
                player.getAbilities().getFlyingSpeed(), player.getDeltaMovement()));
        return String.join("\n", graphics.drawn);
    }

    // Like the game, a key goes to the open screen, else to the mappings bound to it; a tick follows.
    private static void press(int key) {
        if (minecraft.screen != null) minecraft.screen.keyPressed(key, 0, 0);
        else minecraft.options.keyMappings.forEach(mapping -> mapping.click(key));
        // Each key press also posts one client tick, while the game ticks on its own timer; this
        // is why a single M or L takes effect in the returned frame.
        gameBus.post(new ClientTickEvent.Post());
    }
}
