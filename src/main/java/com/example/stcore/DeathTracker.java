package com.example.stcore;

import dev.doctor4t.wathe.cca.GameWorldComponent;
import dev.doctor4t.wathe.game.GameFunctions;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_3218;
import net.minecraft.class_3222;

/** Notes, in order, each player seen alive during an active round who then became eliminated,
 *  so the ritual can raise the most recently dead. */
public final class DeathTracker {
    private DeathTracker() {}

    private static final Set<UUID> seenAlive = new HashSet<>();
    private static final List<UUID> deaths = new ArrayList<>();

    public static void tick(class_3218 world, GameWorldComponent game) {
        if (game.getGameStatus() != GameWorldComponent.GameStatus.ACTIVE) return;
        for (class_3222 player : world.method_18456()) {
            UUID id = player.method_5667();
            if (!GameFunctions.isPlayerEliminated(player)) {
                seenAlive.add(id);
            } else if (seenAlive.remove(id)) {
                deaths.remove(id);
                deaths.add(id);
            }
        }
    }

    /** The most recently dead player who is still online and still eliminated, or null. */
    public static class_3222 latestRevivable(class_3218 world) {
        for (int i = deaths.size() - 1; i >= 0; i--) {
            class_3222 player = world.method_8503().method_3760().method_14602(deaths.get(i));
            if (player != null && GameFunctions.isPlayerEliminated(player)) return player;
        }
        return null;
    }

    public static void clear() {
        seenAlive.clear();
        deaths.clear();
    }
}
