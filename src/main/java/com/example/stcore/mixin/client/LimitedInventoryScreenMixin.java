/*
 * Adds a Ritual Dagger shop button to the limited inventory screen on the client, for players in
 * the Cultist or Zealot role. It runs each time the screen initialises. The button is built as
 * shop index 0, which is the index the server-side tryBuy interception turns into a dagger sale.
 * The button only displays the offer; the server still does every check before selling.
 */
package com.example.stcore.mixin.client;

import com.example.stcore.CultRoles;
import com.example.stcore.CultistMod;

import dev.doctor4t.wathe.cca.GameWorldComponent;
import dev.doctor4t.wathe.client.gui.screen.ingame.LimitedHandledScreen;
import dev.doctor4t.wathe.client.gui.screen.ingame.LimitedInventoryScreen;
import dev.doctor4t.wathe.util.ShopEntry;

import net.minecraft.class_1661;
import net.minecraft.class_1723;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = LimitedInventoryScreen.class, remap = false)
public abstract class LimitedInventoryScreenMixin extends LimitedHandledScreen<class_1723> {

    @Shadow
    @Final
    public class_746 player;

    /**
     * Needed only so the class compiles against LimitedHandledScreen's constructor.
     */
    private LimitedInventoryScreenMixin(class_1723 handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
    }

    @Inject(method = "method_25426()V", at = @At("HEAD"))
    private void stcore$addCustomShopButtons(CallbackInfo ci) {
        GameWorldComponent game = GameWorldComponent.KEY.get(player.method_37908());
        LimitedInventoryScreen self = (LimitedInventoryScreen) (Object) this;

        if (game.isRole(player, CultRoles.CULTIST) || game.isRole(player, CultRoles.ZEALOT)) {
            // The price follows the same Zealot/Cultist choice as the server, so the shown price
            // matches the charged one.
            int price = game.isRole(player, CultRoles.ZEALOT) ? CultistMod.ZEALOT_DAGGER_PRICE : CultistMod.DAGGER_PRICE;
            ShopEntry daggerEntry = new ShopEntry(new class_1799(CultistMod.RITUAL_DAGGER), price, ShopEntry.Type.WEAPON);

            // For a 400×300 screen, startX = 400/2 - 9 = 191 and startY = (300 - 32)/2 - 46 = 88.
            int startX = field_22789 / 2 - 9;
            int startY = (field_22790 - 32) / 2 - 46;

            method_37063(new LimitedInventoryScreen.StoreItemWidget(self, startX, startY, daggerEntry, 0));
        }
    }
}
