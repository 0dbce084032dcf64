package com.yourname.flightboost.client.gui;

import com.yourname.flightboost.Config;

import java.util.function.Consumer;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * Opened by the menu key: sliders for the multiplier and the thrust, a HUD switch and Done.
 * Changes apply at once; closing the screen saves the file.
 */
public class FlightConfigScreen extends Screen {

    public FlightConfigScreen() {
        super(Component.translatable("flightboost.config.title"));
    }

    @Override
    protected void init() {
        int x = width / 2 - 100;
        addRenderableWidget(new ValueSlider(x, 40, "flightboost.config.speed", Config.getMultiplier(), Config::setMultiplier));
        addRenderableWidget(new ValueSlider(x, 64, "flightboost.config.thrust", Config.getThrust(), Config::setThrust));
        addRenderableWidget(Button.builder(hudLabel(), button -> {
            Config.setShowHud(!Config.isShowHud());
            button.setMessage(hudLabel());
        }).bounds(x, 88, 200, 20).build());
        addRenderableWidget(Button.builder(Component.translatable("flightboost.config.done"), button -> onClose())
                .bounds(x, 120, 200, 20).build());
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        super.render(graphics, mouseX, mouseY, partialTick);
        graphics.drawString(font, title, (width - font.width(title)) / 2, 15, 0xFFFFFFFF, true);
    }

    // Done and Escape both close through here, so the file is saved once per visit.
    @Override
    public void onClose() {
        Config.save();
        super.onClose();
    }

    private static Component hudLabel() {
        return Component.translatable(Config.isShowHud() ? "flightboost.config.hud_on" : "flightboost.config.hud_off");
    }

    /**
     * Maps the slider's 0..1 to 1..10 in steps of 0.1 and hands each new value to the config.
     */
    private static final class ValueSlider extends AbstractSliderButton {
        private final String key;
        private final Consumer<Float> setter;

        ValueSlider(int x, int y, String key, float current, Consumer<Float> setter) {
            super(x, y, 200, 20, Component.translatable(key, Config.formatValue(current)), (current - 1.0F) / 9.0F);
            this.key = key;
            this.setter = setter;
        }

        private float current() {
            return Math.round(value * 90.0) / 10.0F + 1.0F;
        }

        @Override
        protected void applyValue() {
            setter.accept(current());
        }

        @Override
        protected void updateMessage() {
            setMessage(Component.translatable(key, Config.formatValue(current())));
        }
    }
}
