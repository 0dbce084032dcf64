package net.neoforged.neoforge.client.settings;

// Stand-in for the loader's key conflict contexts.
public enum KeyConflictContext { IN_GAME }
