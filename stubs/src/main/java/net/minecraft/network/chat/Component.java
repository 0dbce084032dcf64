/*
 * Only the mod's en_us.json is loaded here, not the game's chosen language.
 */
package net.minecraft.network.chat;

import com.google.gson.Gson;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

// Stand-in for the host's Component: a translation key and its arguments, looked up in the mod's en_us.json.
public class Component {
    private static final Map<?, ?> LANG = new Gson().fromJson(new InputStreamReader(
            Component.class.getResourceAsStream("/assets/flightboost/lang/en_us.json"), StandardCharsets.UTF_8), Map.class);
    private final String key;
    private final Object[] args;

    private Component(String key, Object[] args) {
        this.key = key;
        this.args = args;
    }

    public static Component translatable(String key, Object... args) {
        return new Component(key, args);
    }

    public String getString() {
        Object text = LANG.get(key);
        return text == null ? key : String.format((String) text, args);
    }
}
