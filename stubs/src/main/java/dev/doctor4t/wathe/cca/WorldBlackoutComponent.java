// Stand-in for Wathe's WorldBlackoutComponent: one blackout at a time.
package dev.doctor4t.wathe.cca;

import dev.doctor4t.wathe.game.GameConstants;

import org.ladysnake.cca.api.v3.component.ComponentKey;

public class WorldBlackoutComponent {
    public static final ComponentKey<WorldBlackoutComponent> KEY = new ComponentKey<>(world -> new WorldBlackoutComponent());
    public int ticksLeft;

    public boolean triggerBlackout() {
        if (ticksLeft > 0) return false;
        ticksLeft = GameConstants.getInTicks(0, 15);
        return true;
    }

    public void serverTick() {
        if (ticksLeft > 0) ticksLeft--;
    }
}
