// Stand-in for Minecraft's ServerWorld: the world's tick and its players.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    private final MinecraftServer server;

    public class_3218(MinecraftServer server) {
        super(false);
        this.server = server;
    }

    @Override public MinecraftServer method_8503() { return server; }
    @Override public List<class_3222> method_18456() { return server.method_3760().method_14571(); }
    public Iterable<class_1297> method_27909() { return new ArrayList<>(entities); }

    public <T extends class_2394> boolean method_14166(class_3222 viewer, T particle, boolean force, double x, double y, double z,
                                                       int count, double deltaX, double deltaY, double deltaZ, double speed) {
        // Always records the particle and returns true; Minecraft sends nothing and returns false
        // when the viewer is too far away.
        viewer.field_13987.sent.add(particle + " x" + count + " at " + x + " " + y + " " + z);
        return true;
    }

    public void tick() {
        time++;
        ServerTickEvents.START_WORLD_TICK.listeners.forEach(l -> l.onTick(this));
        for (class_3222 player : method_18456()) player.method_7357().method_7903();
        blockEntities.values().forEach(class_2586::tick);
        ServerTickEvents.END_WORLD_TICK.listeners.forEach(l -> l.onTick(this));
    }
}
