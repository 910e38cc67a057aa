package com.example.stcore;

import static org.junit.jupiter.api.Assertions.*;

import dev.doctor4t.wathe.api.Role;
import dev.doctor4t.wathe.cca.GameRoundEndComponent;
import dev.doctor4t.wathe.client.gui.RoleAnnouncementTexts;
import dev.doctor4t.wathe.entity.PlayerBodyEntity;
import dev.doctor4t.wathe.game.GameConstants;
import dev.doctor4t.wathe.game.GameFunctions;
import dev.doctor4t.wathe.util.AnnounceWelcomePayload;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1799;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5903;
import net.minecraft.class_5904;

import org.junit.jupiter.api.Test;

class RitualTest {
    private static class_1269 stab(class_3222 user, class_3222 victim) {
        // Uses the first dagger stack and throws if the user holds none.
        class_1799 dagger = user.method_31548().field_7547.stream().filter(s -> s.method_31574(CultistMod.RITUAL_DAGGER)).findFirst().orElseThrow();
        return CultistMod.RITUAL_DAGGER.method_7847(dagger, user, victim, class_1268.field_5808);
    }

    private static void kill(Host host, class_3222 player) {
        GameFunctions.killPlayer(player, true, null, GameConstants.DeathReasons.POISON);
        // One tick after each death so that it is recorded before the next step; the order of
        // deaths decides who is raised.
        host.tick(1);
    }

    private static class_3222 holderOf(Host host, Role role) {
        return host.players.stream().filter(p -> host.game().isRole(p, role)).findFirst().orElseThrow();
    }

    @Test
    void theCultistsDaggerRaisesTheLastDeadAsTheIdolAtTheVictimsSpot() {
        Host host = new Host("alice", "bob", "carol", "dave", "erin");
        class_3222 cultist = host.p(0), victim = host.p(1), carol = host.p(2), erin = host.p(4);
        host.start();
        host.game().addRole(cultist, CultRoles.CULTIST);
        host.tick(1);
        kill(host, carol);
        // Erin dies after carol, so she is the last dead and the one the ritual raises.
        kill(host, erin);
        // The victim is moved so that the Idol's spawn point can be checked.
        victim.x = 5;
        victim.z = -3;
        Host.give(cultist, CultistMod.RITUAL_DAGGER);

        assertEquals(class_1269.field_5812, stab(cultist, victim));
        assertTrue(GameFunctions.isPlayerEliminated(victim));
        assertTrue(host.game().isRole(erin, CultRoles.IDOL));
        assertTrue(GameFunctions.isPlayerAliveAndSurvival(erin));
        assertEquals(List.of(5.0, -3.0), List.of(erin.method_23317(), erin.method_23321()));
        assertTrue(Host.holds(erin, CultistMod.DOOR_SEALER) && Host.holds(erin, CultistMod.BLACKOUT_TOTEM));
        // The raised Idol starts with 100 coins.
        assertEquals(100, Host.shop(erin).balance);
        // The dagger is spent by a successful ritual.
        assertFalse(Host.holds(cultist, CultistMod.RITUAL_DAGGER));
        // Only carol's and the victim's bodies remain: erin's body is gone because she was raised.
        assertEquals(List.of(carol.method_5667() + " wathe:poison", victim.method_5667() + " stcore:cult_sacrifice"),
                host.world.entities.stream().map(e -> (PlayerBodyEntity) e).map(b -> b.getPlayerUuid() + " " + b.deathReason).toList());
        assertTrue(erin.field_13987.sent.contains(new AnnounceWelcomePayload(
                RoleAnnouncementTexts.ROLE_ANNOUNCEMENT_TEXTS.indexOf(CultRoles.IDOL_ANNOUNCEMENT), 1, 4)));
        assertTrue(cultist.shown.contains("The ritual is complete. The Idol has risen."));
        // Dave, an uninvolved player, sees the rising message.
        assertEquals("Something has risen from the dead...", Host.last(host.p(3)));

        // the raised Idol is not raised again: the next ritual takes the one who died before
        Host.give(cultist, CultistMod.RITUAL_DAGGER);
        assertEquals(class_1269.field_5812, stab(cultist, host.p(3)));
        // Erin now lives as the Idol, so the second ritual takes carol.
        assertTrue(host.game().isRole(carol, CultRoles.IDOL));
    }

    @Test
    void theRitualIsRefusedToOthersAndWhenNoSoulIsFree() {
        Host host = new Host("alice", "bob", "carol");
        host.start();
        host.game().addRole(host.p(0), CultRoles.CULTIST);
        Host.give(host.p(1), CultistMod.RITUAL_DAGGER);
        // A non-Cultist holding a dagger is refused.
        assertEquals(class_1269.field_5814, stab(host.p(1), host.p(2)));
        assertEquals("(action bar) Only the Cultist can perform the ritual.", Host.last(host.p(1)));

        Host.give(host.p(0), CultistMod.RITUAL_DAGGER);
        // With nobody dead there is no soul to raise: the victim lives and the dagger is kept.
        assertEquals(class_1269.field_5814, stab(host.p(0), host.p(1)));
        assertEquals("(action bar) No fallen soul answers the ritual.", Host.last(host.p(0)));
        assertTrue(GameFunctions.isPlayerAliveAndSurvival(host.p(1)));
        assertTrue(Host.holds(host.p(0), CultistMod.RITUAL_DAGGER));
    }

    @Test
    void whenTheCultistFallsTheZealotBuysTheDaggerForHalfAndCompletesTheRitual() {
        Host host = new Host("alice", "bob", "carol", "dave", "erin", "frank");
        // A Zealot is not assigned every round, so rounds repeat until one is.
        host.startUntil(game -> game.getRoles().containsValue(CultRoles.ZEALOT));
        class_3222 cultist = holderOf(host, CultRoles.CULTIST), zealot = holderOf(host, CultRoles.ZEALOT);
        class_3222 victim = host.players.stream().filter(p -> p != cultist && p != zealot).findFirst().orElseThrow();
        host.tick(1);
        // The Cultist's death is what tells the Zealot that the dagger is now for sale at half
        // price.
        kill(host, cultist);
        assertTrue(zealot.shown.contains("The Cultist has fallen. The ritual is now yours to complete. Buy the Ritual Dagger for 150 coins."));

        Host.shop(zealot).balance = 150;
        Host.shop(zealot).tryBuy(0);
        // Buying entry 0 at 150 leaves the Zealot with nothing.
        assertEquals(0, Host.shop(zealot).balance);
        assertEquals(class_1269.field_5812, stab(zealot, victim));
        // The fallen Cultist is the only dead player, so he is the one raised.
        assertTrue(host.game().isRole(cultist, CultRoles.IDOL));
    }

    @Test
    void aLivingIdolWithOnlyTheCultLeftWinsTheRoundForTheCult() {
        Host host = new Host("alice", "bob", "carol", "dave");
        host.start(host.p(3));
        host.game().addRole(host.p(0), CultRoles.CULTIST);
        host.game().addRole(host.p(1), CultRoles.IDOL);
        kill(host, host.p(2));
        kill(host, host.p(3));
        new class_3218(host.server).tick(); // another dimension ticks too
        GameFunctions.stopGame(host.world);

        var won = GameRoundEndComponent.KEY.get(host.world).won;
        // The Cultist and the Idol win, and the dead passenger does not.
        assertEquals(List.of(true, true, false), List.of(won.get(host.p(0).method_5667()), won.get(host.p(1).method_5667()), won.get(host.p(2).method_5667())));
        assertTrue(host.game().isRole(host.p(0), CultRoles.CULTIST) && host.game().isRole(host.p(1), CultRoles.IDOL));
        for (class_3222 player : host.players) {
            assertTrue(player.field_13987.sent.stream().anyMatch(p -> p instanceof class_5904 t && t.text().getString().equals("The Idol Prevails")));
            assertTrue(player.field_13987.sent.stream().anyMatch(p -> p instanceof class_5903 t && t.text().getString().equals("The cult has claimed the train.")));
            assertEquals("The Idol Prevails", Host.last(player));
            // Cleared so that the second round's check sees only new packets.
            player.field_13987.sent.clear();
        }

        // a round that ends with a passenger alive sends none of it
        host.start(host.p(3));
        host.game().addRole(host.p(1), CultRoles.IDOL);
        kill(host, host.p(3));
        GameFunctions.stopGame(host.world);
        assertTrue(host.players.stream().allMatch(p -> p.field_13987.sent.stream().noneMatch(s -> s instanceof class_5904)));
    }
}
