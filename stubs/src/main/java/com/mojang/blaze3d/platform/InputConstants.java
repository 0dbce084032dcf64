package com.mojang.blaze3d.platform;

// Stand-in for the host's InputConstants: GLFW key codes.
public final class InputConstants {
    public static final int KEY_K = 75;
    public static final int KEY_L = 76;
    public static final int KEY_M = 77;
    public static final int KEY_ESCAPE = 256;

    public enum Type { KEYSYM }
}
