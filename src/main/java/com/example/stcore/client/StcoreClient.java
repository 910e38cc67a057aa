/*
 * Registers client handlers for two payloads and a HUD callback on startup. Each incoming payload
 * hands its data to a client-side holder on the client thread, and every HUD render asks BellyHud
 * to draw with the current client instance.
 */
package com.example.stcore.client;

import com.example.stcore.BellyRosterPayload;
import com.example.stcore.LoreNamesPayload;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_310;

public class StcoreClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // execute defers the update to the client thread, so stored state changes on the same
        // thread that later reads it in rendering.
        ClientPlayNetworking.registerGlobalReceiver(LoreNamesPayload.ID, (payload, context) ->
                context.client().execute(() -> LoreNameClient.replaceAll(payload.names()))
        );
        ClientPlayNetworking.registerGlobalReceiver(BellyRosterPayload.ID, (payload, context) ->
                context.client().execute(() -> BellyHud.setRoster(payload.members()))
        );
        HudRenderCallback.EVENT.register((context, tickCounter) ->
                BellyHud.render(context, class_310.method_1551()));
    }
}
