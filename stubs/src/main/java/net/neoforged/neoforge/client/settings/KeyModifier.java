package net.neoforged.neoforge.client.settings;

// Stand-in for the loader's key modifiers.
public enum KeyModifier { NONE }
