/*
 * Runs chat commands through host.server.command and checks the reply each player was last shown.
 * The lorename command sets, rejects and clears a lore name and mirrors it into LoreNameClient;
 * the stcore commands disable, re-enable and list blocked roles in config/stcore_blocked_roles.txt
 * and hand out cult items. The int returned by command is 1 on success and 0 where a player lacks
 * permission.
 */
package com.example.stcore;

import static org.junit.jupiter.api.Assertions.*;

import com.example.stcore.client.LoreNameClient;

import dev.doctor4t.wathe.game.GameFunctions;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_1799;
import net.minecraft.class_3222;
import net.minecraft.class_5250;

import org.junit.jupiter.api.Test;

class CommandsTest {
    @Test
    void loreNameSetsDisplayAndTabNamesAndTheClientsCopyUntilClearedOrTheGameStops() {
        Host host = new Host("alice", "bob");
        class_3222 alice = host.p(0);
        // The quotes stay part of the name; the reply wraps it in the §o code, and both the
        // display name and the tab name (method_14206) take it on.
        host.server.command(alice, "lorename Sir \"Alice\" of the Train");
        assertEquals("Lore name set to: \u00a7oSir \"Alice\" of the Train", Host.last(alice));
        assertEquals("Sir \"Alice\" of the Train", alice.method_5476().getString());
        assertTrue(((class_5250) alice.method_14206()).formatting.contains(class_124.field_1056));
        assertEquals("Sir \"Alice\" of the Train", LoreNameClient.get(alice.method_5667()));
        // Only the sender's name changes.
        assertEquals("bob", host.p(1).method_5476().getString());

        // 33 characters is one more than the limit of 32.
        host.server.command(alice, "lorename " + "x".repeat(33));
        assertEquals("(error) Lore name too long (max 32 characters).", Host.last(alice));
        host.server.command(alice, "lorename clear");
        assertEquals("Lore name cleared.", Host.last(alice));
        // Clearing sets the tab name back to null and drops the client's entry.
        assertNull(alice.method_14206());
        assertNull(LoreNameClient.get(alice.method_5667()));

        host.server.command(alice, "lorename Sir Alice");
        host.start();
        // Stopping the game clears a lore name that is still set, both on the player and in the
        // client's copy.
        GameFunctions.stopGame(host.world);
        assertEquals("alice", alice.method_5476().getString());
        assertNull(LoreNameClient.get(alice.method_5667()));

        // carol's id is derived from "OfflinePlayer:carol" in the same way the server derives it
        // on join, so the entry put in beforehand matches her.
        UUID carol = UUID.nameUUIDFromBytes("OfflinePlayer:carol".getBytes(StandardCharsets.UTF_8));
        CultistMod.loreNames.put(carol, "Lady Carol");
        new Host("carol");
        assertEquals("Lady Carol", LoreNameClient.get(carol), "sent on join");
        // loreNames is static and is emptied so that carol's entry does not reach later tests.
        CultistMod.loreNames.clear();
    }

    @Test
    void roleBlockingCommandsAreForOperatorsAndKeptInTheFile() throws Exception {
        Host host = new Host("alice", "bob");
        host.server.command(host.p(1), "stcore disablerole wathe:killer");
        // bob's attempt ends in the unknown-command error, not a permission message.
        assertTrue(Host.last(host.p(1)).startsWith("(error) Unknown or incomplete command"));
        try {
            host.server.command(host.p(0), "stcore disablerole wathe:killer");
            assertEquals("Disabled role 'wathe:killer'. It will no longer be assigned (existing rounds unaffected).", Host.last(host.p(0)));
            assertTrue(Files.readAllLines(Path.of("config", "stcore_blocked_roles.txt")).contains("wathe:killer"));
            // The quoted argument names the same role, so it is reported as already disabled.
            host.server.command(host.p(0), "stcore disablerole \"wathe:killer\"");
            assertEquals("'wathe:killer' is already disabled.", Host.last(host.p(0)));
            host.server.command(host.p(0), "stcore listdisabled");
            // The count of 3 includes the two default entries.
            assertEquals("Disabled roles (3): gexpress:dracula, gexpress:vampire, wathe:killer", Host.last(host.p(0)));
        } finally {
            // Runs in finally so the shared file goes back to its defaults even when an assertion
            // fails.
            host.server.command(host.p(0), "stcore enablerole wathe:killer");
        }
        assertEquals("Re-enabled role 'wathe:killer'.", Host.last(host.p(0)));
        assertFalse(Files.readAllLines(Path.of("config", "stcore_blocked_roles.txt")).contains("wathe:killer"));
        // Enabling a role that is not blocked changes nothing and says so.
        host.server.command(host.p(0), "stcore enablerole wathe:killer");
        assertEquals("'wathe:killer' was not disabled.", Host.last(host.p(0)));
    }

    @Test
    void giveCommandsHandOutTheCultItems() {
        Host host = new Host("alice", "bob");
        class_3222 alice = host.p(0), bob = host.p(1);
        for (String command : new String[] {"stcore givedagger", "stcore giveidol", "stcore givespirit"}) {
            host.server.command(alice, command);
            // Each give command must return 0 for bob.
            assertEquals(0, host.server.command(bob, command), "bob is no operator");
        }
        // Three commands leave four items, so one of them hands out more than one item.
        assertTrue(Host.holds(alice, CultistMod.RITUAL_DAGGER) && Host.holds(alice, CultistMod.DOOR_SEALER)
                && Host.holds(alice, CultistMod.BLACKOUT_TOTEM) && Host.holds(alice, CultistMod.SPIRIT_STONE));
        assertEquals("Given Spirit Stone.", Host.last(alice));
        // bob's main inventory holds only empty stacks.
        assertTrue(bob.method_31548().field_7547.stream().allMatch(class_1799::method_7960));
    }
}
