// Stand-in for Kinswathe's BlowgunItem: a use puts it on cooldown.
package org.BsXinQin.kinswathe.items;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;

public class BlowgunItem extends class_1792 {
    public BlowgunItem() { super(new class_1792.class_1793().method_7889(1)); }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        user.method_7357().method_7906(this, 100);
        return class_1271.method_22427(user.method_5998(hand));
    }
}
