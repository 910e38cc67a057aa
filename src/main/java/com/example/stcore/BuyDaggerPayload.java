/*
 * A data-free record identified by the ID built from "buy_dagger"; method_56479 returns that ID,
 * and CODEC wraps one shared instance.
 */
package com.example.stcore;

import net.minecraft.class_2540;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

/** Payload requesting a dagger purchase; carries no data. */
public record BuyDaggerPayload() implements class_8710 {
    public static final class_8710.class_9154<BuyDaggerPayload> ID = new class_8710.class_9154<>(CultistMod.id("buy_dagger"));
    /**
     * A single prebuilt instance suffices because the record has no fields.
     */
    public static final class_9139<class_2540, BuyDaggerPayload> CODEC =
            class_9139.method_56431(new BuyDaggerPayload());

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
