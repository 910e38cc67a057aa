// Stand-in for Minecraft's World.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;

public abstract class class_1937 {
    public final boolean field_9236;
    public long time;
    /**
     * Fixed seed 0; Minecraft's world random is not fixed.
     */
    private final class_5819 random = class_5819.method_43049(0);
    public final List<class_1297> entities = new ArrayList<>();
    public final Map<class_2338, class_2586> blockEntities = new HashMap<>();

    protected class_1937(boolean isClient) { field_9236 = isClient; }

    public abstract List<? extends class_1657> method_18456();

    public long method_8510() { return time; }
    public class_5819 method_8409() { return random; }
    public MinecraftServer method_8503() { return null; }
    public class_2586 method_8321(class_2338 pos) { return blockEntities.get(pos); }

    /**
     * Does nothing; Minecraft plays the sound to nearby players.
     */
    public void method_43128(class_1657 source, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {}

    public class_1657 method_18470(UUID uuid) {
        for (class_1657 player : method_18456()) if (player.method_5667().equals(uuid)) return player;
        return null;
    }
}
