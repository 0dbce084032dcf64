package net.minecraft.util;

// Stand-in for the host's Mth math helpers.
public final class Mth {
    public static double lerp(double delta, double start, double end) {
        return start + delta * (end - start);
    }

    /**
     * Exact, unlike the game's sine table.
     */
    public static float sin(float radians) {
        return (float) Math.sin(radians);
    }

    public static float cos(float radians) {
        return (float) Math.cos(radians);
    }
}
