/*
 * Forces another mod's dead-voice check to return true for any player that MediumTracker reports
 * as seancing, looked up by UUID and the server world's current time. In every other case the
 * original method runs unchanged.
 */
package com.example.stcore.mixin;

import com.example.stcore.MediumTracker;

import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Puts a seancing Medium into the dead voice group. */
@Mixin(targets = "dev/mapselect/voice/DeadVoiceGroupManager", remap = false)
public class DeadVoiceMixin {
    @Inject(method = "shouldBeInDeadVoice(Lnet/minecraft/class_3222;)Z",
            at = @At("HEAD"), cancellable = true, require = 0)
    private static void stcore$mediumSeanceJoinsDeadVoice(class_3222 player,
                                                          CallbackInfoReturnable<Boolean> cir) {
        // A null player skips the override and leaves the decision to the original method.
        if (player != null
                && MediumTracker.isSeancing(player.method_5667(),
                        player.method_51469().method_8510())) {
            cir.setReturnValue(true);
        }
    }
}
