/*
 * Uses the three cult items directly and follows their effects tick by tick. The door sealer
 * closes and jams a DoorBlockEntity, the blackout totem starts the world's blackout, and the
 * spirit stone opens the Medium's séance. Results are read from the action result, the emptied
 * stack, component fields and the messages and packets each player received.
 */
package com.example.stcore;

import static org.junit.jupiter.api.Assertions.*;

import dev.doctor4t.wathe.block_entity.DoorBlockEntity;
import dev.doctor4t.wathe.cca.WorldBlackoutComponent;
import dev.doctor4t.wathe.game.GameFunctions;

import dev.mapselect.voice.DeadVoiceGroupManager;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_2338;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

class ItemsTest {
    @Test
    void theDoorSealerClosesAndJamsADoorThenCoolsDown() {
        Host host = new Host("alice");
        class_2338 pos = new class_2338(1, 2, 3);
        DoorBlockEntity door = new DoorBlockEntity();
        host.world.blockEntities.put(pos, door);
        // The door is opened first, so sealing can be seen to close it.
        door.toggle();
        class_3222 player = host.p(0);

        // Used at a position with no door, the sealer gives field_5811; on the door it gives
        // field_5812.
        assertEquals(class_1269.field_5811, CultistMod.DOOR_SEALER.method_7884(new class_1838(player, new class_2338(0, 0, 0))));
        assertEquals(class_1269.field_5812, CultistMod.DOOR_SEALER.method_7884(new class_1838(player, pos)));
        assertFalse(door.isOpen());
        // A jammed door ignores a toggle.
        door.toggle();
        assertFalse(door.isOpen(), "jammed");
        host.tick(299);
        // The jam lasts 300 ticks: it is still on after 299 and off after 300.
        assertTrue(door.isJammed());
        host.tick(1);
        assertFalse(door.isJammed());
        host.tick(1499);
        // The cooldown runs 1800 ticks from use: 300 + 1499 = 1799 still cooling, and it ends one
        // tick later.
        assertTrue(player.method_7357().method_7904(CultistMod.DOOR_SEALER));
        host.tick(1);
        assertFalse(player.method_7357().method_7904(CultistMod.DOOR_SEALER));
    }

    @Test
    void theBlackoutTotemStartsOneBlackoutAndIsSpent() {
        Host host = new Host("alice");
        class_1799 first = Host.give(host.p(0), CultistMod.BLACKOUT_TOTEM);
        assertEquals(class_1269.field_5812, CultistMod.BLACKOUT_TOTEM.method_7836(host.world, host.p(0), class_1268.field_5808).method_5467());
        // A successful use consumes the stack.
        assertTrue(first.method_7960());
        assertTrue(WorldBlackoutComponent.KEY.get(host.world).ticksLeft > 0);

        class_1799 second = Host.give(host.p(0), CultistMod.BLACKOUT_TOTEM);
        // A second use right after, with no tick in between, gives field_5814 and leaves the new
        // stack whole.
        assertEquals(class_1269.field_5814, CultistMod.BLACKOUT_TOTEM.method_7836(host.world, host.p(0), class_1268.field_5808).method_5467());
        assertFalse(second.method_7960());
    }

    @Test
    void theMediumsSeanceIsUsedOnceShowsTheDeadAndEndsAfterNinetySeconds() {
        Host host = new Host("alice", "bob", "carol");
        host.start();
        class_3222 medium = host.p(0), dead = host.p(1);
        host.game().addRole(medium, CultRoles.MEDIUM);
        GameFunctions.killPlayer(dead, true, null, CultistMod.CULT_SACRIFICE_DEATH_REASON);
        class_1799 stone = Host.give(medium, CultistMod.SPIRIT_STONE);
        // carol is not the Medium, so her use fails.
        assertEquals(class_1269.field_5814, CultistMod.SPIRIT_STONE.method_7836(host.world, host.p(2), class_1268.field_5808).method_5467());

        assertEquals(class_1269.field_5812, CultistMod.SPIRIT_STONE.method_7836(host.world, medium, class_1268.field_5808).method_5467());
        assertTrue(stone.method_7960());
        assertTrue(Host.last(dead).contains("[S\u00e9ance] The Medium has opened a channel"));
        // bob, dead, gets the séance notice; carol, alive, gets nothing.
        assertFalse(host.p(2).shown.stream().anyMatch(s -> s.contains("[S\u00e9ance]")), "only spectators are told");
        assertTrue(DeadVoiceGroupManager.shouldBeInDeadVoice(medium));
        Host.give(medium, CultistMod.SPIRIT_STONE);
        // A fresh stone is refused, because the séance can be held only once.
        assertEquals(class_1269.field_5814, CultistMod.SPIRIT_STONE.method_7836(host.world, medium, class_1268.field_5808).method_5467());
        assertEquals("(action bar) The s\u00e9ance stone has already been spent.", Host.last(medium));

        host.tick(40);
        // The first 40 ticks bring the Medium exactly two soul particle packets of 6 particles
        // each.
        assertEquals(2, medium.field_13987.sent.stream().filter(p -> p.toString().startsWith("class_2400[name=soul] x6 at 0.0 0.5 0.0")).count());
        // 40 + 1760 = 1800 ticks, or 90 seconds at 20 ticks a second, ends the séance.
        host.tick(1760);
        assertFalse(DeadVoiceGroupManager.shouldBeInDeadVoice(medium));
        assertEquals("The s\u00e9ance has ended. You return to the world of the living.", Host.last(medium));
    }
}
