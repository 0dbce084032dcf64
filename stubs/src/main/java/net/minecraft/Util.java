package net.minecraft;

import java.util.function.LongSupplier;

// Stand-in for the host's Util: a clock that a test may replace, plus what the launcher's wait skipped.
public final class Util {
    public static LongSupplier clock = () -> System.nanoTime() / 1_000_000L;
    public static long skipped;

    public static long getMillis() {
        return clock.getAsLong() + skipped;
    }
}
