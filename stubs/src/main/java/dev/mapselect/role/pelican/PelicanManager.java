// Stand-in for Gexpress Pelican's PelicanManager: who is stashed in whose belly.
package dev.mapselect.role.pelican;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class PelicanManager {
    private static final Map<UUID, UUID> bellyOf = new HashMap<>();

    public static void stash(UUID pelican, UUID player) { bellyOf.put(player, pelican); }
    public static void release(UUID player) { bellyOf.remove(player); }
    public static boolean isStashed(UUID player) { return bellyOf.containsKey(player); }

    public static Set<UUID> bellyVoiceReceivers(UUID player) {
        Set<UUID> mates = new HashSet<>();
        bellyOf.forEach((other, pelican) -> {
            if (!other.equals(player) && pelican.equals(bellyOf.get(player))) mates.add(other);
        });
        return mates;
    }
}
