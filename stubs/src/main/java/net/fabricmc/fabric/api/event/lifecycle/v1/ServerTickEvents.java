// Stand-in for Fabric API's ServerTickEvents; the world is passed as class_1937 so the mod's instanceof compiles on Java 17.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1937;

public final class ServerTickEvents {
    public static final Event<WorldTick> START_WORLD_TICK = new Event<>();
    public static final Event<WorldTick> END_WORLD_TICK = new Event<>();

    public interface WorldTick { void onTick(class_1937 world); }
}
