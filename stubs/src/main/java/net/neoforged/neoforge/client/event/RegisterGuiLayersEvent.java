package net.neoforged.neoforge.client.event;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.LayeredDraw;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.Event;

// Stand-in for the loader's event that adds layers to the game's ordered HUD layers.
public class RegisterGuiLayersEvent extends Event {
    private final Minecraft minecraft;

    public RegisterGuiLayersEvent(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    public void registerAbove(ResourceLocation other, ResourceLocation id, LayeredDraw.Layer layer) {
        int index = minecraft.layerIds.indexOf(other) + 1;
        minecraft.layerIds.add(index, id);
        minecraft.layers.add(index, layer);
    }
}
