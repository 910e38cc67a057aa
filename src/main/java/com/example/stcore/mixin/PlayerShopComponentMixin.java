/*
 * Sells the Ritual Dagger through the shop's first entry to players in the Cultist or Zealot role,
 * in place of that entry's normal purchase. It runs at the start of tryBuy. Any other index, any
 * other role, or a player not on the server leaves the original purchase untouched. For the two
 * cult roles, the original purchase is cancelled before any checks. The sale then goes through a
 * series of gates that each end it with a status message: the player must be alive, must not
 * already hold the dagger, and a Zealot must wait for the Cultist's death. The player must also
 * have enough coins. The shadowed balance and sync() are the component's own, so a sale changes
 * the real shop balance.
 */
package com.example.stcore.mixin;

import com.example.stcore.CultRoles;
import com.example.stcore.CultistMod;

import dev.doctor4t.wathe.cca.GameWorldComponent;
import dev.doctor4t.wathe.cca.PlayerShopComponent;
import dev.doctor4t.wathe.game.GameFunctions;
import dev.doctor4t.wathe.index.WatheSounds;

import net.minecraft.class_124;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3419;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = PlayerShopComponent.class, remap = false)
public abstract class PlayerShopComponentMixin {

    @Shadow
    private class_1657 player;

    @Shadow
    public int balance;

    @Shadow
    public abstract void sync();

    @Inject(method = "tryBuy", at = @At("HEAD"), cancellable = true)
    private void stcore$cultistDaggerBuy(int index, CallbackInfo ci) {
        if (index != 0) return; // Only intercept index 0

        // Only server players are handled; for any other player ci is never cancelled, so the
        // original tryBuy runs.
        if (player instanceof class_3222 serverPlayer) {
            class_3218 world = serverPlayer.method_51469();
            GameWorldComponent game = GameWorldComponent.KEY.get(world);

            boolean isCultist = game.isRole(serverPlayer, CultRoles.CULTIST);
            boolean isZealot = game.isRole(serverPlayer, CultRoles.ZEALOT);

            if (!isCultist && !isZealot) {
                return; // Run normal shop logic for all other players/roles
            }

            // If cultist or zealot, we intercept and cancel to prevent normal shop behavior
            ci.cancel();

            // The cancel has already happened, so a dead or non-survival cultist gets no purchase
            // and no message.
            if (!GameFunctions.isPlayerAliveAndSurvival(serverPlayer)) return;

            // Check if player already has the Ritual Dagger
            boolean hasDagger = false;
            // Only the stacks in field_7547 are searched for the dagger.
            for (class_1799 stack : serverPlayer.method_31548().field_7547) {
                if (stack.method_31574(CultistMod.RITUAL_DAGGER)) {
                    hasDagger = true;
                    break;
                }
            }

            if (hasDagger) {
                serverPlayer.method_7353(class_2561.method_43470("You already carry the Ritual Dagger.")
                        .method_27692(class_124.field_1080), true);
                return;
            }

            // The Zealot may only buy the dagger once the Cultist has died.
            if (isZealot && !CultistMod.cultistDiedBeforeRitual) {
                serverPlayer.method_7353(class_2561.method_43470("The Cultist still lives — the ritual is not yours yet.")
                        .method_27692(class_124.field_1079), true);
                return;
            }

            // The Zealot and the Cultist are charged different prices; the client button picks its
            // price the same way.
            int price = isZealot ? CultistMod.ZEALOT_DAGGER_PRICE : CultistMod.DAGGER_PRICE;

            // Checking before deducting means this path never pushes the balance below zero.
            if (balance < price) {
                serverPlayer.method_7353(class_2561.method_43470("You need " + price + " coins to buy the Ritual Dagger!")
                        .method_27692(class_124.field_1061), true);
                return;
            }

            // Take balance
            balance -= price;
            // The sync runs after the deduction so clients see the reduced balance.
            sync();

            // Give item
            serverPlayer.method_7270(new class_1799(CultistMod.RITUAL_DAGGER));
            serverPlayer.method_17356(WatheSounds.UI_SHOP_BUY, class_3419.field_15248, 1.0f, 1.0f);
        }
    }
}
