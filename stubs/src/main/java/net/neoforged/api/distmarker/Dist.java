package net.neoforged.api.distmarker;

// Stand-in for the loader's Dist: which side a class is for.
public enum Dist { CLIENT }
