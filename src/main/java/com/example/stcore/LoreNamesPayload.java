/*
 * Defines a network payload, identified as "lore_names", that carries a map from player UUID to a
 * name string. The codec writes the number of entries and then each UUID followed by its name.
 * Decoding reads them back in the same order into a new HashMap.
 */
package com.example.stcore;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_2540;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public record LoreNamesPayload(Map<UUID, String> names) implements class_8710 {
    public static final class_8710.class_9154<LoreNamesPayload> ID = new class_8710.class_9154<>(CultistMod.id("lore_names"));

    public static final class_9139<class_2540, LoreNamesPayload> CODEC = class_9139.method_56438(
            (value, buf) -> {
                // The count goes first so the decoder knows how many UUID and name pairs to read.
                buf.method_10804(value.names.size());
                value.names.forEach((uuid, name) -> {
                    buf.method_10797(uuid);
                    buf.method_10814(name);
                });
            },
            buf -> {
                // The reader must mirror the writer exactly; if a UUID repeats, the last name read
                // wins.
                int size = buf.method_10816();
                Map<UUID, String> map = new HashMap<>();
                for (int i = 0; i < size; i++) {
                    UUID uuid = buf.method_10790();
                    String name = buf.method_19772();
                    map.put(uuid, name);
                }
                return new LoreNamesPayload(map);
            }
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
