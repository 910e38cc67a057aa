// Stand-in for Wathe's RoleNameRenderer: the looked-at (nearest living) player's name.
package dev.doctor4t.wathe.client.gui;

import dev.doctor4t.wathe.game.GameFunctions;

import net.minecraft.class_1657;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_746;
import net.minecraft.class_9779;

public class RoleNameRenderer {
    public static void renderHud(class_327 renderer, class_746 player, class_332 context, class_9779 tickCounter) {
        class_1657 target = null;
        double best = Double.MAX_VALUE;
        for (class_1657 other : player.method_37908().method_18456()) {
            double dx = other.method_23317() - player.serverPlayer.method_23317(), dz = other.method_23321() - player.serverPlayer.method_23321();
            double distance = dx * dx + dz * dz;
            if (other != player.serverPlayer && GameFunctions.isPlayerAliveAndSurvival(other) && distance < best) {
                best = distance;
                target = other;
            }
        }
        if (target != null) context.method_51439(renderer, target.method_5476(), context.method_51421() / 2, 130, 0xFFFFFFFF, true);
    }
}
