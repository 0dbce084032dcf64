package net.neoforged.neoforge.client.gui;

import net.minecraft.resources.ResourceLocation;

// Stand-in for the loader's ids of the game's own HUD layers.
public final class VanillaGuiLayers {
    public static final ResourceLocation HOTBAR = ResourceLocation.fromNamespaceAndPath("minecraft", "hotbar");
}
