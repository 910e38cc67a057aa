// Stand-in for Wathe's main entrypoint: its payload and its per-tick components.
package dev.doctor4t.wathe;

import dev.doctor4t.wathe.cca.PlayerPoisonComponent;
import dev.doctor4t.wathe.cca.WorldBlackoutComponent;
import dev.doctor4t.wathe.util.AnnounceWelcomePayload;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;

public class Wathe implements ModInitializer {
    @Override
    public void onInitialize() {
        PayloadTypeRegistry.playS2C().register(AnnounceWelcomePayload.ID, AnnounceWelcomePayload.CODEC);
        ServerTickEvents.START_WORLD_TICK.register(world -> {
            world.method_18456().forEach(player -> PlayerPoisonComponent.KEY.get(player).serverTick());
            WorldBlackoutComponent.KEY.get(world).serverTick();
        });
    }
}
