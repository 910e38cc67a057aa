// Stand-in for Minecraft's MutableText: a literal or a key translated through each mod's en_us.json.
package net.minecraft;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.fabricmc.loader.api.FabricLoader;

import org.spongepowered.include.com.google.gson.Gson;

public class class_5250 implements class_2561 {
    private static Map<String, String> language;
    private final String content;
    private final boolean translatable;
    public final Set<class_124> formatting = EnumSet.noneOf(class_124.class);

    class_5250(String content, boolean translatable) {
        this.content = content;
        this.translatable = translatable;
    }

    /**
     * Formats pile up in a set, so a second colour stays beside the first, unlike Minecraft's
     * Style, where it replaces it.
     */
    public class_5250 method_27692(class_124 formatting) {
        this.formatting.add(formatting);
        return this;
    }

    public class_5250 method_27695(class_124... formattings) {
        formatting.addAll(List.of(formattings));
        return this;
    }

    @Override
    public String getString() { return translatable ? language().getOrDefault(content, content) : content; }

    @Override
    public String toString() { return getString(); }

    @SuppressWarnings("unchecked")
    private static synchronized Map<String, String> language() {
        if (language == null) {
            language = new HashMap<>();
            for (var mod : FabricLoader.getInstance().mods) {
                var in = ClassLoader.getSystemResourceAsStream("assets/" + mod.get("id") + "/lang/en_us.json");
                if (in != null) language.putAll(new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class));
            }
        }
        return language;
    }
}
