/*
 * Holds the flight speed multiplier, the thrust and the HUD toggle as static state that the client
 * code shares. Both floats are kept within 1 to 10. The values are saved as pretty-printed JSON in
 * flightboost.json under the loader's config directory. load() reads the file into the Data holder
 * and clamps what it finds, or writes the current values when the file is absent, and save()
 * writes the current values back.
 */
package com.yourname.flightboost;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;

import net.neoforged.fml.loading.FMLPaths;

public final class Config {
    private static final Path CONFIG_FILE = FMLPaths.CONFIGDIR.get().resolve("flightboost.json");
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    private static float multiplier = 1.0F;
    private static float thrust = 1.0F;
    private static boolean showHud = true;

    private Config() {
    }

    public static float getMultiplier() {
        return multiplier;
    }

    public static void setMultiplier(float v) {
        multiplier = clamp(v);
    }

    public static float getThrust() {
        return thrust;
    }

    public static void setThrust(float v) {
        thrust = clamp(v);
    }

    public static boolean isShowHud() {
        return showHud;
    }

    public static void setShowHud(boolean v) {
        showHud = v;
    }

    /**
     * Whole values print without decimals, and other values print with one decimal; Locale.ROOT
     * keeps a dot as the separator whatever the user's locale, so 3.0 gives "3x" and 2.5 gives
     * "2.5x".
     */
    public static String formatValue(float v) {
        if (v == Math.floor(v)) {
            return (int) v + "x";
        }
        return String.format(Locale.ROOT, "%.1fx", v);
    }

    /**
     * Any failure here, including malformed JSON, is logged and leaves the current values in
     * place. Keys missing from the file keep Data's defaults, because Gson builds Data through its
     * no-arg constructor.
     */
    public static void load() {
        try {
            if (Files.exists(CONFIG_FILE)) {
                String json = Files.readString(CONFIG_FILE);
                Data data = GSON.fromJson(json, Data.class);
                if (data != null) {
                    multiplier = clamp(data.multiplier);
                    thrust = clamp(data.thrust);
                    showHud = data.showHud;
                }
            } else {
                save();
            }
        } catch (Exception e) {
            FlightBoostMod.LOGGER.error("Failed to load flightboost config", e);
        }
    }

    public static void save() {
        try {
            Files.createDirectories(CONFIG_FILE.getParent());
            Files.writeString(CONFIG_FILE, GSON.toJson(new Data(multiplier, thrust, showHud)));
        } catch (IOException e) {
            FlightBoostMod.LOGGER.error("Failed to save flightboost config", e);
        }
    }

    /**
     * For example, 0.5 becomes 1.0, 12 becomes 10.0 and 4.5 is kept.
     */
    private static float clamp(float v) {
        if (v < 1.0F) return 1.0F;
        if (v > 10.0F) return 10.0F;
        return v;
    }

    private static class Data {
        float multiplier = 1.0F;
        float thrust = 1.0F;
        boolean showHud = true;

        Data() {
        }

        Data(float m, float t, boolean s) {
            this.multiplier = m;
            this.thrust = t;
            this.showHud = s;
        }
    }
}
