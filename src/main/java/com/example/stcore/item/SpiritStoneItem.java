/*
 * Implements a one-use item for the Medium role that opens a séance on the server. Use is refused
 * unless the holder is the Medium, is alive in survival, the game is active, and MediumTracker has
 * no spent séance for them. On success it starts the séance, notifies the Medium and every
 * spectator, and removes one item from the stack.
 */
package com.example.stcore.item;

import com.example.stcore.CultRoles;
import com.example.stcore.MediumTracker;

import dev.doctor4t.wathe.cca.GameWorldComponent;
import dev.doctor4t.wathe.game.GameFunctions;

import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1934;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public class SpiritStoneItem extends class_1792 {
    public SpiritStoneItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);

        // The client returns before any check; all gating and state changes happen only on the
        // server path below.
        if (world.field_9236) return class_1271.method_22430(stack);

        if (!(user instanceof class_3222 player)) return class_1271.method_22431(stack);
        class_3218 serverWorld = (class_3218) world;

        GameWorldComponent game = GameWorldComponent.KEY.get(serverWorld);

        // Only the Medium may use this, and only while alive during an active game.
        if (!game.isRole(player, CultRoles.MEDIUM)) return class_1271.method_22431(stack);
        // Dead or non-survival Mediums are refused before the game status is even read.
        if (!GameFunctions.isPlayerAliveAndSurvival(player)) return class_1271.method_22431(stack);
        if (game.getGameStatus() != GameWorldComponent.GameStatus.ACTIVE) return class_1271.method_22431(stack);

        UUID medUuid = player.method_5667();

        // One-time-use enforcement.
        if (MediumTracker.isSeanceUsed(medUuid)) {
            player.method_7353(
                    class_2561.method_43470("The séance stone has already been spent.").method_27692(class_124.field_1080),
                    true
            );
            return class_1271.method_22431(stack);
        }

        // Open the séance.
        long tick = serverWorld.method_8510();
        // The start is recorded with the current world time, which the tracker can measure the
        // 90-second window from.
        MediumTracker.startSeance(medUuid, tick);

        player.method_7353(
                class_2561.method_43470("You open a channel to the spirits. You can speak with the dead for 90 seconds...")
                        .method_27692(class_124.field_1076),
                false
        );

        // Tell every other player in spectator mode that the séance is underway.
        for (class_3222 p : serverWorld.method_18456()) {
            // The Medium and any non-spectator are skipped, so only spectators hear of the séance.
            if (p != player && p.field_13974.method_14257() == class_1934.field_9219) {
                p.method_7353(
                        class_2561.method_43470("\u00a75[Séance] The Medium has opened a channel — they can hear you now.")
                                .method_27692(class_124.field_1064),
                        false
                );
            }
        }

        // Consume exactly one.
        stack.method_7934(1);
        // One item has already been taken from the stack, so each use spends exactly one stone.
        return class_1271.method_22427(stack);
    }
}
