/*
 * Starts many random rounds to check how cult roles are handed out. It checks that all three can
 * be assigned at once, each with its announcement payload and, for the Medium, the spirit stone.
 * It also checks that killers and players killed during setup never get one, that a Zealot comes
 * only with a Cultist, and that blocks through WatheExtended's list or the stcore command keep
 * roles out.
 */
package com.example.stcore;

import static org.junit.jupiter.api.Assertions.*;

import cat.rezelyn.watheextended.api.hml.ConfigHelper;

import dev.doctor4t.wathe.api.Role;
import dev.doctor4t.wathe.api.event.GameEvents;
import dev.doctor4t.wathe.client.gui.RoleAnnouncementTexts;
import dev.doctor4t.wathe.cca.GameWorldComponent;
import dev.doctor4t.wathe.game.GameFunctions;
import dev.doctor4t.wathe.util.AnnounceWelcomePayload;

import java.util.List;

import net.minecraft.class_2960;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

class RoundTest {
    /**
     * The order matters: it matches the announcement list indexed in the first test.
     */
    private static final List<Role> CULT = List.of(CultRoles.CULTIST, CultRoles.ZEALOT, CultRoles.MEDIUM);

    private static boolean assigned(GameWorldComponent game, Role role) { return game.getRoles().containsValue(role); }

    @Test
    void roundStartAssignsCultistZealotAndMediumWithTheirAnnouncements() {
        Host host = new Host("alice", "bob", "carol", "dave", "erin", "frank");
        // Six players, with rounds restarted until all three cult roles are present at once.
        host.startUntil(game -> CULT.stream().allMatch(role -> assigned(game, role)));
        for (class_3222 player : host.players) {
            Role role = host.game().getRoles().get(player.method_5667());
            int index = CULT.indexOf(role);
            if (index < 0) continue;
            var text = List.of(CultRoles.CULTIST_ANNOUNCEMENT, CultRoles.ZEALOT_ANNOUNCEMENT, CultRoles.MEDIUM_ANNOUNCEMENT).get(index);
            assertTrue(player.field_13987.sent.stream().anyMatch(p -> p instanceof AnnounceWelcomePayload a
                    && a.role() == RoleAnnouncementTexts.ROLE_ANNOUNCEMENT_TEXTS.indexOf(text)), role.toString());
            // Only the Medium starts with the spirit stone.
            assertEquals(role == CultRoles.MEDIUM, Host.holds(player, CultistMod.SPIRIT_STONE));
        }
        // cultistUuid is set to the assigned Cultist's id.
        assertEquals(host.game().getRoles().entrySet().stream().filter(e -> e.getValue() == CultRoles.CULTIST).findFirst().get().getKey(),
                CultistMod.cultistUuid);
    }

    @Test
    void cultRolesSkipKillersTheDeadAndWatheExtendedDisabledRolesAndTheZealotNeedsACultist() {
        Host host = new Host("alice", "bob", "carol", "dave");
        GameEvents.RoundEvent killDave = (world, game) -> GameFunctions.killPlayer(host.p(3), false, null, CultistMod.CULT_SACRIFICE_DEATH_REASON);
        // The listener is put at the front of the shared list, where it kills dave each round, and
        // is removed in finally so that later rounds and tests are unaffected.
        GameEvents.ON_FINISH_INITIALIZE.listeners.add(0, killDave);
        try {
            boolean sawZealot = false;
            for (int round = 0; round < 400; round++) {
                // alice is forced to be the killer every round.
                host.start(host.p(0));
                var roles = host.game().getRoles();
                assertFalse(CULT.contains(roles.get(host.p(0).method_5667())), "killer");
                assertFalse(CULT.contains(roles.get(host.p(3).method_5667())), "dead");
                if (assigned(host.game(), CultRoles.ZEALOT)) {
                    sawZealot = true;
                    assertTrue(assigned(host.game(), CultRoles.CULTIST));
                }
            }
            // 400 rounds must produce at least one Zealot.
            assertTrue(sawZealot);
        } finally {
            GameEvents.ON_FINISH_INITIALIZE.listeners.remove(killDave);
        }

        // Disabling only wathe:civilian in WatheExtended's list keeps every cult role out of all
        // 200 rounds.
        ConfigHelper.DISABLED_ROLES.add(class_2960.method_60655("wathe", "civilian").toString());
        try {
            for (int round = 0; round < 200; round++) {
                host.start();
                assertTrue(CULT.stream().noneMatch(role -> assigned(host.game(), role)));
            }
        } finally {
            ConfigHelper.DISABLED_ROLES.clear();
        }
    }

    @Test
    void aBlockedCultRoleIsNeverAssigned() {
        Host host = new Host("alice", "bob", "carol", "dave");
        // Blocking the Cultist also keeps the Zealot out, while the Medium must still appear
        // within 300 rounds.
        host.server.command(host.p(0), "stcore disablerole stcore:cultist");
        try {
            boolean sawMedium = false;
            for (int round = 0; round < 300; round++) {
                host.start();
                assertFalse(assigned(host.game(), CultRoles.CULTIST));
                assertFalse(assigned(host.game(), CultRoles.ZEALOT));
                sawMedium |= assigned(host.game(), CultRoles.MEDIUM);
            }
            assertTrue(sawMedium);
        } finally {
            // The block is written to the shared file, so it is lifted in finally.
            host.server.command(host.p(0), "stcore enablerole stcore:cultist");
        }
    }
}
