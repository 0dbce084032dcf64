package net.minecraft.client.gui;

import net.minecraft.client.DeltaTracker;

// Stand-in for the host's layered HUD drawing.
public class LayeredDraw {
    public interface Layer {
        void render(GuiGraphics graphics, DeltaTracker deltaTracker);
    }
}
