/*
 * Injects at the head of another mod's blowgun use method and logs one info line per call, giving
 * the world's client flag, whether the item in the used hand is cooling down, and the player's
 * name. It never cancels or changes the result, and require = 0 lets loading go on if the target
 * method is absent.
 */
package com.example.stcore.mixin;

import com.example.stcore.CultistMod;

import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1937;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Diagnostic: log whenever Kinswathe's blowgun use runs, plus
 * whether the player is on cooldown for it at that moment.
 */
@Mixin(targets = "org/BsXinQin/kinswathe/items/BlowgunItem", remap = false)
public class BlowgunDiagnosticMixin {

    @Inject(method = "method_7836(Lnet/minecraft/class_1937;Lnet/minecraft/class_1657;Lnet/minecraft/class_1268;)Lnet/minecraft/class_1271;", at = @At("HEAD"), require = 0)
    private void stcore$logBlowgunUse(class_1937 world, class_1657 player, class_1268 hand,
                                      CallbackInfoReturnable<?> cir) {
        // The cooldown check uses the item actually held in the hand that was used, so the logged
        // state matches what was clicked.
        boolean onCooldown = player.method_7357()
                .method_7904(player.method_5998(hand).method_7909());
        CultistMod.LOGGER.info("STCore blowgun-diag: use fired — client={}, onCooldown={}, player={}",
                world.field_9236, onCooldown, player.method_5477().getString());
    }
}
