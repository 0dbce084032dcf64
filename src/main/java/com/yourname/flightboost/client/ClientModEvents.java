/*
 * On the mod bus, and only on the client, registers the three KeyBindings mappings, loads the
 * config during client setup, and adds ClientGameEvents::renderHud as a GUI layer drawn above the
 * hotbar.
 */
package com.yourname.flightboost.client;

import com.yourname.flightboost.Config;
import com.yourname.flightboost.FlightBoostMod;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.gui.VanillaGuiLayers;

/**
 * 客户端事件：按键注册（MOD 总线）+ HUD 叠加层注册。仅加载于物理客户端。
 */
@EventBusSubscriber(modid = FlightBoostMod.MODID, value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
public final class ClientModEvents {

    /**
     * Identifier of the HUD layer, namespaced with the mod id.
     */
    private static final ResourceLocation HUD_LAYER = ResourceLocation.fromNamespaceAndPath(FlightBoostMod.MODID, "hud");

    @SubscribeEvent
    public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
        event.register(KeyBindings.OPEN_CONFIG_KEY);
        event.register(KeyBindings.INCREASE_SPEED_KEY);
        event.register(KeyBindings.DECREASE_SPEED_KEY);
    }

    @SubscribeEvent
    public static void clientSetup(FMLClientSetupEvent event) {
        // Without this call, the in-memory defaults (multiplier 1.0, thrust 1.0, HUD shown) stay
        // in effect until a hotkey press saves them to the file.
        Config.load();
    }

    @SubscribeEvent
    public static void registerGuiLayers(RegisterGuiLayersEvent event) {
        event.registerAbove(VanillaGuiLayers.HOTBAR, HUD_LAYER, ClientGameEvents::renderHud);
    }
}
