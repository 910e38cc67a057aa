// Stand-in for Wathe's ShopEntry: only the killer side may buy.
package dev.doctor4t.wathe.util;

import dev.doctor4t.wathe.cca.GameWorldComponent;

import net.minecraft.class_1657;
import net.minecraft.class_1799;

public record ShopEntry(class_1799 stack, int price, Type type) {
    public enum Type { WEAPON, POISON, TOOL }

    public boolean onBuy(class_1657 player) {
        if (!GameWorldComponent.KEY.get(player.method_37908()).canUseKillerFeatures(player)) return false;
        return player.method_7270(new class_1799(stack.method_7909()));
    }
}
