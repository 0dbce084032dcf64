package net.minecraft.client;

// Stand-in for the host's frame timing, handed to every GUI layer.
public interface DeltaTracker {
}
