// Stand-in for Wathe's PlayerBodyEntity: a dead player's body and how they died.
package dev.doctor4t.wathe.entity;

import java.util.UUID;

import net.minecraft.class_1309;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

public class PlayerBodyEntity extends class_1309 {
    private final UUID playerUuid;
    public final class_2960 deathReason;

    public PlayerBodyEntity(class_3222 player, class_2960 deathReason) {
        super(player.world);
        playerUuid = player.method_5667();
        this.deathReason = deathReason;
        x = player.method_23317();
        y = player.method_23318();
        z = player.method_23321();
    }

    public UUID getPlayerUuid() { return playerUuid; }
}
