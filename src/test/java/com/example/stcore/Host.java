/*
 * Starts a server and joins the named players in order, then offers shortcuts to the world's game
 * component, a player's shop, round start, ticking, inventory checks and the last message a player
 * was shown. Every test builds its own Host, but state kept in static fields, such as listeners,
 * lore names and the blocked roles file, is shared across tests and has to be reset by them.
 */
package com.example.stcore;

import static org.junit.jupiter.api.Assertions.fail;

import dev.doctor4t.wathe.cca.GameWorldComponent;
import dev.doctor4t.wathe.cca.PlayerShopComponent;
import dev.doctor4t.wathe.game.GameFunctions;

import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/** A started stand-in server with players joined; the first is the local client's. */
class Host {
    final MinecraftServer server = new MinecraftServer().start();
    final class_3218 world = server.world;
    final List<class_3222> players;

    Host(String... names) {
        // The list follows the order of the names, so p(0) is the first player named.
        players = Arrays.stream(names).map(server::join).toList();
    }

    class_3222 p(int i) { return players.get(i); }

    GameWorldComponent game() { return GameWorldComponent.KEY.get(world); }

    static PlayerShopComponent shop(class_3222 player) { return PlayerShopComponent.KEY.get(player); }

    /**
     * With no arguments the killers array is empty.
     */
    void start(class_3222... killers) { GameFunctions.startGame(world, killers); }

    void tick(int n) {
        for (int i = 0; i < n; i++) world.tick();
    }

    /** Starts rounds until the game satisfies the condition. */
    void startUntil(Predicate<GameWorldComponent> condition, class_3222... killers) {
        // Role assignment is random, so up to 20000 rounds are started; if none of them meets the
        // condition, the test fails.
        for (int round = 0; round < 20000; round++) {
            start(killers);
            if (condition.test(game())) return;
        }
        fail("no seeded round met the condition");
    }

    static boolean holds(class_3222 player, class_1792 item) {
        return player.method_31548().field_7547.stream().anyMatch(s -> s.method_31574(item));
    }

    static class_1799 give(class_3222 player, class_1792 item) {
        class_1799 stack = new class_1799(item);
        // Overwrites slot 0 of the main inventory, replacing whatever was there, and returns the
        // same stack so a test can see it emptied by use.
        player.method_31548().field_7547.set(0, stack);
        return stack;
    }

    /**
     * Throws if the player has been shown nothing yet.
     */
    static String last(class_3222 player) { return player.shown.get(player.shown.size() - 1); }
}
