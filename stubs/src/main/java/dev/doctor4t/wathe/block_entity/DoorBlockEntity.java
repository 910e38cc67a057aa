// Stand-in for Wathe's door block entity: opened, closed, jammed for a number of ticks.
package dev.doctor4t.wathe.block_entity;

import net.minecraft.class_2586;

public class DoorBlockEntity extends class_2586 {
    private boolean open;
    private int jammedTicks;

    public boolean isOpen() { return open; }
    public boolean isJammed() { return jammedTicks > 0; }
    public void setJammed(int ticks) { jammedTicks = ticks; }

    public void toggle() {
        if (!isJammed()) open = !open;
    }

    @Override
    public void tick() {
        if (jammedTicks > 0) jammedTicks--;
    }
}
