/*
 * The window here always reports 427 by 240 scaled pixels, whatever the GUI scale, unlike the
 * game, whose scaled size follows the real window.
 */
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.LayeredDraw;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.client.gui.VanillaGuiLayers;

// Stand-in for the host's client: player, open screen, options, font, a fixed window and the ordered HUD layers.
public class Minecraft {
    private static Minecraft instance;
    public Player player;
    public Screen screen;
    public final Options options = new Options();
    public final Font font = new Font();
    private final Window window = new Window();
    public final List<ResourceLocation> layerIds = new ArrayList<>(
            List.of(VanillaGuiLayers.HOTBAR, ResourceLocation.fromNamespaceAndPath("minecraft", "chat")));
    public final List<LayeredDraw.Layer> layers = new ArrayList<>(List.of((g, d) -> { }, (g, d) -> { }));

    public Minecraft() {
        instance = this;
    }

    public static Minecraft getInstance() {
        return instance;
    }

    public Window getWindow() {
        return window;
    }

    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen != null) screen.init(this, window.getGuiScaledWidth(), window.getGuiScaledHeight());
    }

    public static class Options {
        public boolean hideGui;
        public final List<KeyMapping> keyMappings = new ArrayList<>();
    }

    public static class Window {
        public int getGuiScaledWidth() {
            return 427;
        }

        public int getGuiScaledHeight() {
            return 240;
        }
    }
}
