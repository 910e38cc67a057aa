// Stand-in for Wathe's GameRoundEndComponent: who won, from the roles held when it is set.
package dev.doctor4t.wathe.cca;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import dev.doctor4t.wathe.api.Role;
import dev.doctor4t.wathe.game.GameFunctions;

import net.minecraft.class_1937;
import net.minecraft.class_3222;

import org.ladysnake.cca.api.v3.component.ComponentKey;

public class GameRoundEndComponent {
    public static final ComponentKey<GameRoundEndComponent> KEY = new ComponentKey<>(world -> new GameRoundEndComponent((class_1937) world));
    private final class_1937 world;
    public final Map<UUID, Boolean> won = new HashMap<>();

    private GameRoundEndComponent(class_1937 world) { this.world = world; }

    public void setRoundEndData(List<class_3222> players, GameFunctions.WinStatus winStatus) {
        won.clear();
        for (class_3222 player : players) {
            Role role = GameWorldComponent.KEY.get(world).getRoles().get(player.method_5667());
            boolean killerSide = role != null && role.canUseKiller();
            won.put(player.method_5667(), winStatus == GameFunctions.WinStatus.KILLERS ? killerSide
                    : winStatus == GameFunctions.WinStatus.PASSENGERS && !killerSide);
        }
    }
}
