package net.neoforged.fml.event.lifecycle;

import net.neoforged.bus.api.Event;

// Stand-in for the loader's client setup event, posted once on the mod bus.
public class FMLClientSetupEvent extends Event {
}
