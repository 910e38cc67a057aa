/*
 * Replaces the display name of server-side players who have an entry in CultistMod.loreNames,
 * keyed by UUID, with that name in a fixed formatting. Other players keep their normal name.
 */
package com.example.stcore.mixin;

import com.example.stcore.CultistMod;

import net.minecraft.class_124;
import net.minecraft.class_1657;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Shows a server player's assigned Lore name as the display name (returned by
 * {@code getDisplayName()}).
 */
@Mixin(class_1657.class)
public class LoreDisplayNameMixin {

    @Inject(method = "method_5476", at = @At("HEAD"), cancellable = true)
    private void stcore$loreDisplayName(CallbackInfoReturnable<class_2561> cir) {
        // The mixin applies to the base player class, so client-side players also reach this point
        // and are passed through untouched.
        if (!((Object) this instanceof class_3222 self)) {
            return;
        }
        String loreName = CultistMod.loreNames.get(self.method_5667());
        // With no lore name the callback is left alone and the original method builds the name.
        if (loreName != null) {
            cir.setReturnValue(class_2561.method_43470(loreName)
                    .method_27692(class_124.field_1056));
        }
    }
}
