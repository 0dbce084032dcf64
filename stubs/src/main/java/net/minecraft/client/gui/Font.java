package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

// Stand-in for the host's Font: every character is 6 px wide.
public class Font {
    public int width(Component text) {
        return text.getString().length() * 6;
    }
}
