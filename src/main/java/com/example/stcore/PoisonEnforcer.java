package com.example.stcore;

import dev.doctor4t.wathe.cca.PlayerPoisonComponent;
import dev.doctor4t.wathe.game.GameConstants;
import dev.doctor4t.wathe.game.GameFunctions;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_3218;
import net.minecraft.class_3222;

/**
 * Enforces a poison by owning its own timer: tick it down, then call
 * {@code GameFunctions.killPlayer(...)} with the POISON death reason when it runs out.
 *
 * <h2>Usage</h2>
 * {@link #apply} registers a poison directly. {@link #tick} runs every server tick and also adopts
 * any poison that was set directly on the {@code PlayerPoisonComponent}, so both seeding routes get
 * enforced. The component itself is never modified here.
 */
public final class PoisonEnforcer {

    private PoisonEnforcer() {}

    private static final Map<UUID, Integer> ticksLeft = new HashMap<>();
    private static final Map<UUID, UUID> sources = new HashMap<>();

    public static void apply(UUID player, int durationTicks, UUID poisoner) {
        if (durationTicks <= 0) return;
        ticksLeft.put(player, durationTicks);
        sources.put(player, poisoner);
        CultistMod.LOGGER.info("STCore poison-enforcer: registered {} for {} ticks (poisoner {})",
                player, durationTicks, poisoner);
    }

    public static void tick(class_3218 world) {
        for (class_3222 player : world.method_18456()) {
            UUID id = player.method_5667();
            PlayerPoisonComponent pc = PlayerPoisonComponent.KEY.get(player);

            // Adopt poisons that were set directly on the component rather than through apply().
            int pt = pc.poisonTicks;
            if (pt > 0 && !ticksLeft.containsKey(id)) {
                ticksLeft.put(id, pt);
                sources.put(id, pc.poisoner);
                CultistMod.LOGGER.info("STCore poison-enforcer: adopted {} for {} ticks (poisoner {})",
                        player.method_5477().getString(), pt, pc.poisoner);
            }

            Integer left = ticksLeft.get(id);
            if (left == null) continue;
            left = left - 1;
            if (left <= 0) {
                UUID src = sources.remove(id);
                ticksLeft.remove(id);
                if (GameFunctions.isPlayerAliveAndSurvival(player)) {
                    class_3222 poisoner = src != null
                            ? world.method_8503().method_3760().method_14602(src)
                            : null;
                    GameFunctions.killPlayer(player, true, poisoner, GameConstants.DeathReasons.POISON);
                    boolean aliveAfter = GameFunctions.isPlayerAliveAndSurvival(player);
                    CultistMod.LOGGER.info("STCore poison-enforcer: poison expired on {} — killPlayer called; stillAlive={}",
                            player.method_5477().getString(), aliveAfter);
                }
            } else {
                ticksLeft.put(id, left);
            }
        }
    }

    public static void clear() {
        ticksLeft.clear();
        sources.clear();
    }
}
