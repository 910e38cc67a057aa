/*
 * When used on a block whose block entity is a door, the item shuts the door if it is open, jams
 * it for CultistMod's seal duration on the server and then starts the user's cooldown; on any
 * other block the use passes.
 */
package com.example.stcore.item;

import com.example.stcore.CultistMod;

import dev.doctor4t.wathe.block_entity.DoorBlockEntity;

import net.minecraft.class_1269;
import net.minecraft.class_1792;
import net.minecraft.class_1838;
import net.minecraft.class_1937;

/** Used on a door, closes it and jams it shut for a while, then cools down. */
public class DoorSealerItem extends class_1792 {
    public DoorSealerItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1937 world = context.method_8045();
        if (!(world.method_8321(context.method_8037()) instanceof DoorBlockEntity door)) return class_1269.field_5811;
        if (world.field_9236) return class_1269.field_5812;

        if (door.isOpen()) door.toggle();
        door.setJammed(CultistMod.DOOR_SEAL_DURATION_TICKS);
        // With no player in the context the door is still sealed, and only the cooldown is
        // skipped.
        if (context.method_8036() != null) {
            context.method_8036().method_7357().method_7906(this, CultistMod.DOOR_SEAL_COOLDOWN_TICKS);
        }
        return class_1269.field_5812;
    }
}
