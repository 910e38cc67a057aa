// Stand-in for Fabric Loader: finds every fabric.mod.json on the classpath and calls its entrypoints.
package net.fabricmc.loader.api;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;

import org.spongepowered.include.com.google.gson.Gson;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();
    public final List<Map<String, Object>> mods = new ArrayList<>();

    @SuppressWarnings("unchecked")
    private FabricLoader() {
        try {
            for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json")))
                try (var in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    mods.add(new Gson().fromJson(in, Map.class));
                }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static FabricLoader getInstance() { return INSTANCE; }

    public Path getConfigDir() {
        try {
            return Files.createDirectories(Path.of("config"));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    public void launch() throws ReflectiveOperationException {
        for (String side : List.of("main", "client"))
            for (Map<String, Object> mod : mods) {
                var entrypoints = (Map<String, List<String>>) mod.getOrDefault("entrypoints", Map.of());
                // Only plain class-name strings are read; fabric.mod.json also allows entries
                // given as objects with an adapter and value, or naming a field or method.
                for (String name : entrypoints.getOrDefault(side, List.of())) {
                    Object entry = Class.forName(name).getDeclaredConstructor().newInstance();
                    if (entry instanceof ModInitializer m) m.onInitialize();
                    else ((ClientModInitializer) entry).onInitializeClient();
                }
            }
    }
}
