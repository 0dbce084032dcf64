/*
 * Defines the three client key mappings, which default to M, L and K with no modifier.
 * ClientModEvents registers them and ClientGameEvents polls them each tick through consumeClick.
 * Because they share one category, they appear together in the controls screen.
 */
package com.yourname.flightboost.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.neoforged.neoforge.client.settings.KeyConflictContext;
import net.neoforged.neoforge.client.settings.KeyModifier;

public final class KeyBindings {

    /**
     * Translation key for the category heading; each mapping's name is also a translation key.
     */
    public static final String CATEGORY = "key.categories.flightboost";

    // ====== 快捷键 ======
    public static final KeyMapping OPEN_CONFIG_KEY = new KeyMapping(
            "key.flightboost.open_config",
            KeyConflictContext.IN_GAME,
            KeyModifier.NONE,
            InputConstants.Type.KEYSYM,
            InputConstants.KEY_M,
            CATEGORY
    );

    /**
     * The IN_GAME conflict context applies to all three mappings, so they only conflict with other
     * bindings that are active in game on the same key.
     */
    public static final KeyMapping INCREASE_SPEED_KEY = new KeyMapping(
            "key.flightboost.increase",
            KeyConflictContext.IN_GAME,
            KeyModifier.NONE,
            InputConstants.Type.KEYSYM,
            InputConstants.KEY_L,
            CATEGORY
    );

    public static final KeyMapping DECREASE_SPEED_KEY = new KeyMapping(
            "key.flightboost.decrease",
            KeyConflictContext.IN_GAME,
            KeyModifier.NONE,
            InputConstants.Type.KEYSYM,
            InputConstants.KEY_K,
            CATEGORY
    );

    private KeyBindings() {
    }
}
