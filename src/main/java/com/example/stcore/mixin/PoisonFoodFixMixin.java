package com.example.stcore.mixin;

import com.example.stcore.CultistMod;
import com.example.stcore.PoisonEnforcer;

import dev.doctor4t.wathe.cca.PlayerPoisonComponent;
import dev.doctor4t.wathe.index.WatheDataComponentTypes;

import java.util.UUID;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_4174;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Fallback for eating a poisoned item: sets the Wathe poison time if no
 * poison is pending and registers the poisoning with the PoisonEnforcer.
 */
@Mixin(class_1309.class)
public class PoisonFoodFixMixin {

    @Inject(method = "method_18866", at = @At("HEAD"))
    private void stcore$ensurePoisonApplies(class_1937 world, class_1799 stack,
                                            class_4174 food,
                                            CallbackInfoReturnable<class_1799> cir) {
        if (world.field_9236) return;
        if (!((Object) this instanceof class_1657 player)) return;

        String poisoner = stack.method_57825(WatheDataComponentTypes.POISONER, null);
        if (poisoner == null) return; // not a poisoned item

        PlayerPoisonComponent poison = PlayerPoisonComponent.KEY.get(player);
        try {
            UUID poisonerId = UUID.fromString(poisoner);
            // Pick a duration within the poison component's clampTime range.
            int min = PlayerPoisonComponent.clampTime.method_15442();
            int max = PlayerPoisonComponent.clampTime.method_15441();
            int duration = world.method_8409().method_39332(min, max);
            // Only set the poison time if none is already pending.
            if (poison.poisonTicks == -1) {
                poison.setPoisonTicks(duration, poisonerId);
            } else {
                // Re-eating: keep the longer of the two durations.
                duration = Math.max(duration, poison.poisonTicks);
            }
            PoisonEnforcer.apply(player.method_5667(), duration, poisonerId);
            CultistMod.LOGGER.info("STCore poison backup: poisoned {} for {} ticks (poisoner {})",
                    player.method_5477().getString(), duration, poisoner);
        } catch (IllegalArgumentException e) {
            CultistMod.LOGGER.warn("STCore poison backup: item had invalid poisoner id '{}'", poisoner);
        }
    }
}
