package com.example.stcore.client;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/** The client's copy of the lore names, replaced whenever the server sends them. */
public final class LoreNameClient {
    private LoreNameClient() {}

    private static volatile Map<UUID, String> names = new HashMap<>();

    public static void replaceAll(Map<UUID, String> newNames) {
        names = new HashMap<>(newNames);
    }

    public static String get(UUID player) {
        return names.get(player);
    }
}
