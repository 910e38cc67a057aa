/*
 * Lets a player set off a blackout by using the item: on the server it asks the world's blackout
 * component to trigger one, and it takes one item off the held stack only when that call returns
 * true, so a refused trigger leaves the stack whole.
 */
package com.example.stcore.item;

import dev.doctor4t.wathe.cca.WorldBlackoutComponent;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;

/** Used, triggers a blackout; spent when a blackout starts. */
public class BlackoutTotemItem extends class_1792 {
    public BlackoutTotemItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        if (world.field_9236) return class_1271.method_22430(stack);
        if (!WorldBlackoutComponent.KEY.get(world).triggerBlackout()) return class_1271.method_22431(stack);
        stack.method_7934(1);
        return class_1271.method_22427(stack);
    }
}
