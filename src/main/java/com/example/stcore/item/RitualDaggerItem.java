/*
 * When a server player uses the item on another server player, it runs CultRitual.perform on the
 * two and takes one dagger off the stack only when the ritual returns true; the client returns
 * early without acting.
 */
package com.example.stcore.item;

import com.example.stcore.CultRitual;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_3222;

/** Used on a living player, performs the ritual; spent when it succeeds. */
public class RitualDaggerItem extends class_1792 {
    public RitualDaggerItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1269 method_7847(class_1799 stack, class_1657 user, class_1309 entity, class_1268 hand) {
        if (user.method_37908().field_9236) return class_1269.field_5812;
        if (!(user instanceof class_3222 player) || !(entity instanceof class_3222 victim)) return class_1269.field_5811;
        if (!CultRitual.perform(player, victim)) return class_1269.field_5814;
        stack.method_7934(1);
        return class_1269.field_5812;
    }
}
