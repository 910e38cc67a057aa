/*
 * Draws a money counter on the HUD for cultist and zealot players at the start of the store
 * renderer's own HUD pass. It reuses the renderer's shared counter view and offsetDelta, so both
 * share one animation state. A balance change sets offsetDelta to plus or minus 0.6, the text is
 * tinted from that value, and each frame eases it back toward zero.
 */
package com.example.stcore.mixin.client;

import com.example.stcore.CultRoles;

import dev.doctor4t.wathe.cca.GameWorldComponent;
import dev.doctor4t.wathe.cca.PlayerShopComponent;
import dev.doctor4t.wathe.client.gui.StoreRenderer;

import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = StoreRenderer.class, remap = false)
public class StoreRendererMixin {

    @Shadow
    public static StoreRenderer.MoneyNumberRenderer view;

    @Shadow
    public static float offsetDelta;

    @Inject(method = "renderHud(Lnet/minecraft/class_327;Lnet/minecraft/class_746;Lnet/minecraft/class_332;F)V", at = @At("HEAD"))
    private static void stcore$renderCultCoins(class_327 renderer, class_746 player, class_332 context, float delta, CallbackInfo ci) {
        GameWorldComponent game = GameWorldComponent.KEY.get(player.method_37908());

        // Other roles return before touching view or offsetDelta, so the original renderer's state
        // stays as it was.
        if (!game.isRole(player, CultRoles.CULTIST) && !game.isRole(player, CultRoles.ZEALOT)) {
            return;
        }

        int balance = PlayerShopComponent.KEY.get(player).balance;

        // Handle the MoneyNumberRenderer update logic
        if (view.getTarget() != balance) {
            // The direction of change picks the tint: a rising balance sets +0.6 and a falling one
            // sets -0.6.
            offsetDelta = balance > (int) view.getTarget() ? 0.6f : -0.6f;
            view.setTarget(balance);
        }

        // Example: offsetDelta 0.6 gives r 0.4, g 1, b 0.4, a green tint. A value of -0.6 gives r
        // 1, g 0.4, b 0.4, a red tint, and 0 gives white.
        float r = offsetDelta > 0 ? (1 - offsetDelta) : 1;
        float g = offsetDelta < 0 ? (1 + offsetDelta) : 1;
        float b = 1 - Math.abs(offsetDelta);
        // Packs the three floats into an RGB int, and OR-ing in the top byte makes the color fully
        // opaque.
        int color = class_3532.method_15353(r, g, b) | 0xFF000000;

        // Push and pop bracket the translation so that later HUD drawing is not shifted.
        context.method_51448().method_22903();
        // Draw the balance near the top-right corner of the screen.
        context.method_51448().method_46416(context.method_51421() - 12.0f, 6.0f, 0.0f);
        view.render(renderer, context, 0, 0, color, delta);
        context.method_51448().method_22909();

        // Lerps offsetDelta toward 0 by delta/16 each frame. For example, with delta 1 a value of
        // 0.6 becomes 0.5625 after one frame.
        offsetDelta = class_3532.method_16439(delta / 16f, offsetDelta, 0f);
    }
}
