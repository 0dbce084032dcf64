/*
 * Boots the mod through Main.boot after writing a chosen config file, feeds it the typed lines a
 * player would enter through Main.run, and checks the returned frame text, the static Config
 * getters and the saved file. Each test begins from a boot with an empty JSON object, and many
 * boot again mid-test to load another file; play always acts on the client booted last.
 */
package com.yourname.flightboost;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.yourname.flightboost.client.KeyBindings;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import net.minecraft.Util;
import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Runs the mod through the stand-in launcher's boot and typed input, as a player would. */
class FlightBoostTest {
    private static final Path FILE = Path.of("config", "flightboost.json");
    private Minecraft mc;

    @BeforeEach
    void bootWithDefaults() throws Exception {
        // Freezes the clock at zero so that only the wait command, which adds to Util.skipped,
        // moves time for the toasts.
        Util.clock = () -> 0L;
        Files.createDirectories(FILE.getParent());
        boot("{}");
    }

    private void boot(String json) throws Exception {
        Files.writeString(FILE, json);
        mc = Main.boot();
    }

    private static String play(String... lines) {
        String frame = "";
        for (String line : lines) frame = Main.run(line);
        return frame;
    }

    private static List<Object> config() {
        return List.of(Config.getMultiplier(), Config.getThrust(), Config.isShowHud());
    }

    @Test
    void loadRegistersKeysAndHudLayer() throws Exception {
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log, true));
        boot("{}");
        System.setErr(err);
        assertTrue(log.toString().contains("SpeedFly loading"));
        assertEquals(List.of(KeyBindings.OPEN_CONFIG_KEY, KeyBindings.INCREASE_SPEED_KEY, KeyBindings.DECREASE_SPEED_KEY),
                mc.options.keyMappings);
        assertEquals("[minecraft:hotbar, flightboost:hud, minecraft:chat]", mc.layerIds.toString());
    }

    @Test
    void configFileRules() throws Exception {
        Files.delete(FILE);
        mc = Main.boot();
        // With no file, boot writes the defaults; whitespace is stripped so the check ignores the
        // file's layout.
        assertEquals("{\"multiplier\":1.0,\"thrust\":1.0,\"showHud\":true}", Files.readString(FILE).replaceAll("\\s", ""));
        boot("{\"multiplier\": 50, \"thrust\": 0, \"showHud\": false}");
        assertEquals(List.of(10.0F, 1.0F, false), config());
        boot("");
        boot("{\"multiplier\": ");
        // An empty or cut-off file is expected to keep the values from the previous boot rather
        // than reset them.
        assertEquals(List.of(10.0F, 1.0F, false), config());
        boot("{\"thrust\": 4}");
        assertEquals(List.of(1.0F, 4.0F, true), config());
    }

    @Test
    void speedKeysInCreative() throws Exception {
        // Two L presses raise the multiplier from 1 to 3; wait 50 is needed because the toast is
        // not yet drawn in the frame of the press itself.
        String frame = play("creative", "L", "L", "wait 50");
        assertTrue(frame.contains("\"Speed: 3x\"") && frame.contains("\"Flight speed increased\""), frame);
        assertTrue(Files.readString(FILE).contains("\"multiplier\": 3.0"));
    }

    @Test
    void speedKeyLimitsAndModes() throws Exception {
        boot("{\"multiplier\": 10}");
        assertTrue(play("spectator", "L", "wait 50").contains("\"Flight speed is at its maximum\""));
        assertTrue(play("K").contains("\"Speed: 9x\""));
        boot("{}");
        assertTrue(play("creative", "K", "wait 50").contains("\"Flight speed is at its minimum\""));
        String frame = play("survival", "L", "wait 50");
        assertTrue(frame.contains("\"Flight keys work only in Creative or Spectator\"") && !frame.contains("Speed:"), frame);
        assertEquals(1.0F, Config.getMultiplier());
    }

    @Test
    void menuKeyByMode() {
        String frame = play("M", "wait 50");
        assertTrue(frame.contains("\"The flight menu works only in Creative or Spectator\"") && frame.contains("screen: none"));
        assertTrue(play("creative", "M").contains("screen: FlightConfigScreen"));
    }

    @Test
    void configScreenAppliesAtOnceAndSavesOnClose() throws Exception {
        // The screen's left edge is 427 / 2 - 100 = 113, so x 213 puts the speed slider at (213 -
        // 113) / 200 = 0.5, giving round(45) / 10 + 1 = 5.5; x 312 gives 0.995, round(89.55) = 90,
        // so thrust 10; y 95 hits the HUD button.
        String frame = play("creative", "M", "click 213 45", "click 312 70", "click 213 95");
        assertTrue(frame.contains("\"Flight speed: 5.5x\"") && frame.contains("\"Thrust: 10x\"") && frame.contains("\"HUD: Off\""));
        assertEquals(List.of(5.5F, 10.0F, false), config());
        // Values apply at once, but the file keeps what boot wrote until the screen closes.
        assertEquals("{}", Files.readString(FILE));
        assertFalse(play("click 213 125").contains("Speed:"));
        boot(Files.readString(FILE));
        assertEquals(List.of(5.5F, 10.0F, false), config());
        play("creative", "M", "click 113 45", "esc");
        boot(Files.readString(FILE));
        assertEquals(1.0F, Config.getMultiplier());
    }

    @Test
    void flyingSpeedByMode() throws Exception {
        boot("{\"multiplier\": 3}");
        // Creative flying speed is the base 0.05 times the multiplier 3; the other modes keep
        // 0.05.
        assertTrue(play("creative", "tick 1").contains("flying speed 0.15"));
        assertTrue(play("spectator", "tick 1").contains("flying speed 0.05"));
        assertTrue(play("survival", "tick 1").contains("flying speed 0.05"));
    }

    @Test
    void thrustOnlyWhileFlyingInCreativeAndNotRiding() throws Exception {
        boot("{\"thrust\": 10}");
        play("creative", "move 0 1 0", "tick 1");
        assertEquals(0.0, mc.player.getDeltaMovement().z);
        double push = 0.05 * (10.111111111111114 * 0.65 / 0.35 - 1) * 0.35;
        play("fly", "tick 1");
        assertEquals(push, mc.player.getDeltaMovement().z, 1e-6);
        play("tick 1");
        // The expected z is push × (0.35 / 0.91 + 1), so it grows past a single push.
        assertEquals(push * (0.35 / 0.91 + 1), mc.player.getDeltaMovement().z, 1e-6);
        mc.player.passenger = true;
        play("tick 1");
        assertEquals(push * (0.35 / 0.91 + 1), mc.player.getDeltaMovement().z, 1e-6);
        boot("{\"thrust\": 1.01}");
        play("creative", "fly", "move 0 1 0", "tick 1");
        // A thrust just over 1 is expected to give no push.
        assertEquals(0.0, mc.player.getDeltaMovement().z);
    }

    @Test
    void hudVisibility() throws Exception {
        boot("{\"thrust\": 2.5}");
        String frame = play("spectator");
        assertTrue(frame.contains("text \"Speed: 1x\" at 345,214") && frame.contains("text \"Thrust: 2.5x\" at 345,225"), frame);
        assertFalse(play("hidegui").contains("Speed:"));
        // The second hidegui turns the HUD back on, yet it stays hidden while the menu screen is
        // open.
        assertFalse(play("hidegui", "creative", "M").contains("Speed:"));
    }

    @Test
    void toastPhases() {
        // 147 matches centring the 22-character text on the 427-wide window: 22 × 6 = 132 px, and
        // (427 - 132) / 2 = 147.5, truncated.
        String text = "text \"Flight speed increased\" at 147,";
        assertFalse(play("creative", "L").contains(text));
        // Checked at 100, 600 and 1400 ms, the line moves from y 176 up to 170 and back to 174,
        // while its alpha goes from 7F to FF and back.
        assertTrue(play("wait 100").contains(text + "176 #7FE6FBFF"));
        assertTrue(play("wait 500").contains(text + "170 #FFE6FBFF"));
        assertTrue(play("wait 800").contains(text + "174 #7FE6FBFF"));
        assertFalse(play("wait 200").contains(text));
        assertFalse(play("L", "K", "wait 50").contains(text));
        // A toast that expires while the GUI is hidden does not come back when the GUI is shown
        // again.
        assertFalse(play("hidegui", "wait 1600", "hidegui").contains("Flight speed decreased"));
    }
}
