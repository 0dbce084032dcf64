package net.neoforged.neoforge.client.event;

import net.neoforged.bus.api.Event;

// Stand-in for the loader's client tick events, posted on the game bus.
public abstract class ClientTickEvent extends Event {
    public static class Post extends ClientTickEvent {
    }
}
