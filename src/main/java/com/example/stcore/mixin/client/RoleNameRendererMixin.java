package com.example.stcore.mixin.client;

import com.example.stcore.client.LoreNameClient;

import dev.doctor4t.wathe.client.gui.RoleNameRenderer;

import net.minecraft.class_124;
import net.minecraft.class_1657;
import net.minecraft.class_2561;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * The nametag drawn by {@code RoleNameRenderer.renderHud} reads
 * {@code player.getDisplayName()}. For Lore-named players we draw the Lore
 * name instead. We redirect only the display-name call; the rest of the
 * renderer is left to Wathe's logic.
 */
@Mixin(value = RoleNameRenderer.class, remap = false)
public class RoleNameRendererMixin {

    @Redirect(method = "renderHud(Lnet/minecraft/class_327;Lnet/minecraft/class_746;Lnet/minecraft/class_332;Lnet/minecraft/class_9779;)V",
            at = @At(value = "INVOKE",
                     target = "Lnet/minecraft/class_1657;method_5476()Lnet/minecraft/class_2561;"))
    private static class_2561 stcore$loreNametag(class_1657 player) {
        String lore = LoreNameClient.get(player.method_5667());
        if (lore != null && !lore.isEmpty()) {
            return class_2561.method_43470(lore).method_27692(class_124.field_1056);
        }
        return player.method_5476();
    }
}
