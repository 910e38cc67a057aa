// Stand-in for Talking Heads' THManager: the players talking now.
package me.zipestudio.talkingheads.client;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public final class THManager {
    public static final Set<UUID> TALKING = new HashSet<>();

    public static boolean isPlayerTalking(UUID player) { return TALKING.contains(player); }
}
