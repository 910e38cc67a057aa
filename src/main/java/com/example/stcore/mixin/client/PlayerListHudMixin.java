/*
 * On the client, replaces the name drawn for each tab-list entry with the lore name cached in
 * LoreNameClient under that entry's profile id. It uses the same formatting as the server-side
 * overrides.
 */
package com.example.stcore.mixin.client;

import com.example.stcore.client.LoreNameClient;

import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_355;
import net.minecraft.class_640;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * The Tab-list names are drawn clientside and mapped UUID -> Lore name from the
 * client-side {@link LoreNameClient} cache.
 */
@Mixin(class_355.class)
public class PlayerListHudMixin {

    @Inject(method = "method_1918", at = @At("HEAD"), cancellable = true)
    private void stcore$loreTabName(class_640 entry, CallbackInfoReturnable<class_2561> cir) {
        String lore = LoreNameClient.get(entry.method_2966().getId());
        // Null and empty cache values both fall back to the normal entry name.
        if (lore != null && !lore.isEmpty()) {
            cir.setReturnValue(class_2561.method_43470(lore).method_27692(class_124.field_1056));
        }
    }
}
