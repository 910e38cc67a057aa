// Stand-in for Wathe's GameWorldComponent: roles by UUID and the game status.
package dev.doctor4t.wathe.cca;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import dev.doctor4t.wathe.api.Role;

import net.minecraft.class_1657;

import org.ladysnake.cca.api.v3.component.ComponentKey;

public class GameWorldComponent {
    public static final ComponentKey<GameWorldComponent> KEY = new ComponentKey<>(world -> new GameWorldComponent());
    private final Map<UUID, Role> roles = new HashMap<>();
    private GameStatus status = GameStatus.INACTIVE;

    public enum GameStatus { INACTIVE, ACTIVE, STOPPING }

    public GameStatus getGameStatus() { return status; }
    public void setGameStatus(GameStatus status) { this.status = status; }
    public Map<UUID, Role> getRoles() { return roles; }
    public boolean isRole(class_1657 player, Role role) { return role.equals(roles.get(player.method_5667())); }
    public void addRole(class_1657 player, Role role) { roles.put(player.method_5667(), role); }

    public boolean canUseKillerFeatures(class_1657 player) {
        Role role = roles.get(player.method_5667());
        return role != null && role.canUseKiller();
    }

    public List<UUID> getAllKillerTeamPlayers() { return roles.keySet().stream().filter(id -> roles.get(id).canUseKiller()).toList(); }
    public void sync() {}
}
