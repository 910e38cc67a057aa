// Stand-in for Wathe's LimitedHandledScreen.
package dev.doctor4t.wathe.client.gui.screen.ingame;

import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_437;

public abstract class LimitedHandledScreen<T> extends class_437 {
    protected final T handler;

    protected LimitedHandledScreen(T handler, class_1661 inventory, class_2561 title) { this.handler = handler; }
}
