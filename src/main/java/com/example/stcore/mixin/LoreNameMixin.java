/*
 * Gives a server player's tab-list name the same lore-name text and formatting used for the
 * display name, looked up in CultistMod.loreNames by UUID. Players without an entry fall through
 * to the original method.
 */
package com.example.stcore.mixin;

import com.example.stcore.CultistMod;

import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Overrides a player's tab-list name with their assigned Lore name.
 */
@Mixin(class_3222.class)
public class LoreNameMixin {

    @Inject(method = "method_14206", at = @At("HEAD"), cancellable = true)
    private void stcore$loreTabListName(CallbackInfoReturnable<class_2561> cir) {
        // The mixin targets only the server player class, so the cast needs no instanceof check.
        class_3222 self = (class_3222) (Object) this;
        String loreName = CultistMod.loreNames.get(self.method_5667());
        if (loreName != null) {
            cir.setReturnValue(class_2561.method_43470(loreName)
                    .method_27692(class_124.field_1056));
        }
    }
}
