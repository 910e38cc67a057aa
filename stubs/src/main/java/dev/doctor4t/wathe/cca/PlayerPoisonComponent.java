// Stand-in for Wathe's PlayerPoisonComponent: counts down and kills at zero.
package dev.doctor4t.wathe.cca;

import java.util.UUID;

import dev.doctor4t.wathe.game.GameConstants;
import dev.doctor4t.wathe.game.GameFunctions;

import net.minecraft.class_1657;
import net.minecraft.class_3545;

import org.ladysnake.cca.api.v3.component.ComponentKey;

public class PlayerPoisonComponent {
    public static final ComponentKey<PlayerPoisonComponent> KEY = new ComponentKey<>(player -> new PlayerPoisonComponent((class_1657) player));
    public static final class_3545<Integer, Integer> clampTime = new class_3545<>(800, 1400);
    private final class_1657 player;
    public int poisonTicks = -1;
    public UUID poisoner;

    private PlayerPoisonComponent(class_1657 player) { this.player = player; }

    public void setPoisonTicks(int ticks, UUID poisoner) {
        poisonTicks = ticks;
        this.poisoner = poisoner;
    }

    public void serverTick() {
        if (poisonTicks <= 0 || --poisonTicks > 0) return;
        poisonTicks = -1;
        GameFunctions.killPlayer(player, true, player.method_37908().method_18470(poisoner), GameConstants.DeathReasons.POISON);
    }
}
