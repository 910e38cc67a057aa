// Stand-in for Wathe's GameFunctions: kills, liveness, and a round's start and stop.
package dev.doctor4t.wathe.game;

import dev.doctor4t.wathe.api.WatheRoles;
import dev.doctor4t.wathe.api.event.GameEvents;
import dev.doctor4t.wathe.cca.GameWorldComponent;
import dev.doctor4t.wathe.entity.PlayerBodyEntity;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1934;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public final class GameFunctions {
    public enum WinStatus { NONE, KILLERS, PASSENGERS }

    public static void killPlayer(class_1657 victim, boolean spawnBody, class_1657 killer, class_2960 deathReason) {
        if (!(victim instanceof class_3222 player) || isPlayerEliminated(player)) return;
        player.method_7336(class_1934.field_9219);
        if (spawnBody) player.world.entities.add(new PlayerBodyEntity(player, deathReason));
    }

    public static boolean isPlayerAliveAndSurvival(class_1657 player) {
        return player instanceof class_3222 p && (p.field_13974.method_14257() == class_1934.field_9216 || p.field_13974.method_14257() == class_1934.field_9215);
    }

    public static boolean isPlayerEliminated(class_1657 player) {
        return player instanceof class_3222 p && p.field_13974.method_14257() == class_1934.field_9219;
    }

    public static void startGame(class_3218 world, class_3222... killers) {
        GameWorldComponent game = GameWorldComponent.KEY.get(world);
        game.getRoles().clear();
        for (class_3222 player : world.method_18456()) {
            player.method_7336(class_1934.field_9216);
            player.method_31548().field_7547.replaceAll(stack -> class_1799.field_8037);
            game.addRole(player, WatheRoles.CIVILIAN);
        }
        for (class_3222 killer : killers) game.addRole(killer, WatheRoles.KILLER);
        game.setGameStatus(GameWorldComponent.GameStatus.ACTIVE);
        GameEvents.ON_FINISH_INITIALIZE.listeners.forEach(l -> l.onRound(world, game));
    }

    public static void stopGame(class_3218 world) {
        GameWorldComponent game = GameWorldComponent.KEY.get(world);
        game.setGameStatus(GameWorldComponent.GameStatus.STOPPING);
        world.tick();
        GameEvents.ON_FINISH_FINALIZE.listeners.forEach(l -> l.onRound(world, game));
        game.setGameStatus(GameWorldComponent.GameStatus.INACTIVE);
        GameEvents.ON_GAME_STOP.listeners.forEach(l -> l.onGameStop(null));
    }
}
