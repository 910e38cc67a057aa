package com.example.stcore.mixin;

import com.example.stcore.CultRoles;
import com.example.stcore.CultistMod;

import dev.doctor4t.wathe.cca.GameWorldComponent;
import dev.doctor4t.wathe.util.ShopEntry;

import net.minecraft.class_1657;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * Lets the Idol buy from the shop — but only items in
 * {@code CultistMod.IDOL_SHOP_ITEMS}. The gate sits in {@code ShopEntry.onBuy},
 * so this filters every shop UI at once. Everything else falls through to the
 * kill-role default.
 */
@Mixin(value = ShopEntry.class, remap = false)
public abstract class ShopEntryMixin {

    @Shadow
    public abstract class_1799 stack();

    /**
     * Only the canUseKillerFeatures call inside onBuy is replaced. Other callers keep the original
     * check.
     */
    @Redirect(method = "onBuy",
            at = @At(value = "INVOKE",
                     target = "Ldev/doctor4t/wathe/cca/GameWorldComponent;canUseKillerFeatures(Lnet/minecraft/class_1657;)Z"))
    private boolean stcore$allowIdolBuy(GameWorldComponent gameWorld, class_1657 player) {
        // The Idol can use killer features too, so its own rule is checked first.
        if (gameWorld.isRole(player, CultRoles.IDOL)) {
            // An Idol is refused any item not in IDOL_SHOP_ITEMS, whatever canUseKillerFeatures
            // would return.
            return CultistMod.IDOL_SHOP_ITEMS.contains(stack().method_7909());
        }
        // For everyone else this gives exactly the original result.
        return gameWorld.canUseKillerFeatures(player);
    }
}
