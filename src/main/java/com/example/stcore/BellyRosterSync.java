package com.example.stcore;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/** Server-side tick that pushes the current bellyMates list of every currently-
 *  stashed player to that player's client. */
public final class BellyRosterSync {
    private BellyRosterSync() {}

    // UUIDs we've previously told a client they were stashed — used to notice the
    // exact tick a player is removed from the stash so we can clear their roster once.
    private static final Set<UUID> active = new HashSet<>();

    public static void tick(class_3218 world) {
        Set<UUID> stillActive = new HashSet<>();
        for (class_3222 player : world.method_18456()) {
            UUID id = player.method_5667();
            if (!ModBridge.isStashed(id)) continue;
            Set<UUID> mates = ModBridge.bellyMates(id);
            if (mates.isEmpty()) continue;

            Map<UUID, String> roster = new LinkedHashMap<>();
            for (UUID mate : mates) {
                class_3222 matePlayer = world.method_8503().method_3760().method_14602(mate);
                roster.put(mate, matePlayer != null ? matePlayer.method_5477().getString() : "");
            }
            if (ServerPlayNetworking.canSend(player, BellyRosterPayload.ID)) {
                ServerPlayNetworking.send(player, new BellyRosterPayload(roster));
            }
            stillActive.add(id);
        }
        // Anyone who was stashed last tick but isn't now — send them an empty roster once.
        for (UUID id : active) {
            if (stillActive.contains(id)) continue;
            class_3222 p = world.method_8503().method_3760().method_14602(id);
            if (p != null && ServerPlayNetworking.canSend(p, BellyRosterPayload.ID)) {
                ServerPlayNetworking.send(p, new BellyRosterPayload(new LinkedHashMap<>()));
            }
        }
        active.clear();
        active.addAll(stillActive);
    }

    public static void clear() {
        active.clear();
    }
}
