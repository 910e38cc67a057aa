package com.example.stcore;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_2540;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

/** Server -> client: the players currently in the receiving player's belly, with their names.
 *  Only ever sent to the stashed player themselves. */
public record BellyRosterPayload(Map<UUID, String> members) implements class_8710 {
    public static final class_8710.class_9154<BellyRosterPayload> ID = new class_8710.class_9154<>(CultistMod.id("belly_roster"));

    // Written as a var-int count followed by (uuid, name) pairs
    public static final class_9139<class_2540, BellyRosterPayload> CODEC =
            class_9139.method_56438(
                    (value, buf) -> {
                        buf.method_10804(value.members.size());
                        value.members.forEach((uuid, name) -> {
                            buf.method_10797(uuid);
                            buf.method_10814(name);
                        });
                    },
                    buf -> {
                        int size = buf.method_10816();
                        Map<UUID, String> map = new LinkedHashMap<>();
                        for (int i = 0; i < size; i++) {
                            UUID uuid = buf.method_10790();
                            String name = buf.method_19772();
                            map.put(uuid, name);
                        }
                        return new BellyRosterPayload(map);
                    });

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
