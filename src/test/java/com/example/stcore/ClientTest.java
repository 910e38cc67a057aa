/*
 * Drives client-side behaviour through a Host and checks it from the strings in the client's
 * frame() list, each of which records a text, fill or head draw with its position and colour. The
 * tests cover the belly roster payload and its HUD panel, lore names on the tab list and nametags,
 * the shop widgets of the limited inventory screen for cult roles, and a diagnostic line printed
 * to standard error when the blowgun is used.
 */
package com.example.stcore;

import static org.junit.jupiter.api.Assertions.*;

import com.example.stcore.client.LoreNameClient;

import dev.doctor4t.wathe.client.gui.screen.ingame.LimitedInventoryScreen;
import dev.mapselect.role.pelican.PelicanManager;
import me.zipestudio.talkingheads.client.THManager;
import org.BsXinQin.kinswathe.items.BlowgunItem;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1268;
import net.minecraft.class_310;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

class ClientTest {
    /**
     * Counts the BellyRosterPayload packets recorded as sent to the player; the count only grows,
     * so the test reads a change in it as one more roster having gone out.
     */
    private static long rosters(class_3222 player) { return player.field_13987.sent.stream().filter(p -> p instanceof BellyRosterPayload).count(); }

    @Test
    void aStashedPlayerGetsTheBellyRosterAndTheHudHighlightsWhoTalks() {
        Host host = new Host("alice", "bob", "pelly");
        UUID alice = host.p(0).method_5667(), bob = host.p(1).method_5667();
        // pelly stashes both alice and bob, so each of them is in a belly with one other member.
        PelicanManager.stash(host.p(2).method_5667(), alice);
        PelicanManager.stash(host.p(2).method_5667(), bob);
        // Marks bob as talking, so his HUD row is drawn in FF55FF55 with a fill behind his head,
        // while the header stays FFFFFFFF.
        THManager.TALKING.add(bob);
        host.start();
        try {
            host.tick(20);
            assertEquals(2, rosters(host.p(0)));
            List<String> frame = class_310.method_1551().frame();
            // The fill from 4,108 to 24,128 frames the 16-pixel head drawn at 6,110 with a 2-pixel
            // border on every side.
            assertTrue(frame.containsAll(List.of("text \"In the belly\" at 6,98 colour FFFFFFFF", "fill 4,108 to 24,128 colour FF55FF55",
                    "head minecraft:skins/bob at 6,110 size 16", "text \"bob\" at 26,114 colour FF55FF55")), frame.toString());

            // Releasing both players sends one more roster, 2 becoming 3, and the panel is no
            // longer drawn.
            PelicanManager.release(alice);
            PelicanManager.release(bob);
            host.tick(20);
            assertEquals(3, rosters(host.p(0)));
            // The cast requires the newest packet sent to alice to be the roster, and an empty
            // member map is what clears the panel.
            assertEquals(Map.of(), ((BellyRosterPayload) host.p(0).field_13987.sent.get(host.p(0).field_13987.sent.size() - 1)).members());
            assertTrue(class_310.method_1551().frame().stream().noneMatch(s -> s.contains("In the belly")));
        } finally {
            // TALKING is static and would leak into later tests if it were not emptied here.
            THManager.TALKING.clear();
        }
    }

    @Test
    void theTabListAndNametagsShowTheClientsLoreNames() {
        Host host = new Host("alice", "bob");
        LoreNameClient.replaceAll(Map.of(host.p(1).method_5667(), "Bob the Bold"));
        List<String> frame = class_310.method_1551().frame();
        // LoreNameClient is static, so it is reset right after the frame is captured and before
        // the assertion can fail.
        LoreNameClient.replaceAll(Map.of());
        // Bob's lore name appears both in the tab list at 160,130 and on his nametag at 100,20,
        // while alice, who has none, keeps her own name.
        assertTrue(frame.containsAll(List.of("text \"Bob the Bold\" at 160,130 colour FFFFFFFF", "text \"Bob the Bold\" at 100,20 colour FFFFFFFF",
                "text \"alice\" at 100,10 colour FFFFFFFF")), frame.toString());
    }

    @Test
    void theInventoryScreenOffersTheCultTheDaggerAClickBuysItAndTheCoinsAreDrawn() {
        Host host = new Host("alice", "bob");
        host.start();
        class_310 client = class_310.method_1551();
        LimitedInventoryScreen screen = new LimitedInventoryScreen(client.field_1724);
        // method_25423 rebuilds the screen's children, so it is called again after each role
        // change.
        screen.method_25423(client, 320, 240);
        assertTrue(screen.children.isEmpty());

        host.game().addRole(host.p(0), CultRoles.ZEALOT);
        screen.method_25423(client, 320, 240);
        var button = (LimitedInventoryScreen.StoreItemWidget) screen.children.get(0);
        // A Zealot is offered one entry at price 150, with its widget at 151,58.
        assertEquals(List.of(150, 151, 58), List.of(button.entry.price(), button.x, button.y));
        host.game().addRole(host.p(0), CultRoles.CULTIST);
        screen.method_25423(client, 320, 240);
        button = (LimitedInventoryScreen.StoreItemWidget) screen.children.get(0);
        assertSame(CultistMod.RITUAL_DAGGER, button.entry.stack().method_7909());
        // A Cultist's first entry is the Ritual Dagger at 300.
        assertEquals(300, button.entry.price());

        Host.shop(host.p(0)).balance = 420;
        button.method_25306();
        assertTrue(Host.holds(host.p(0), CultistMod.RITUAL_DAGGER));
        // 420 coins minus the 300-coin dagger leaves 120, which the screen draws at 308,6.
        assertTrue(client.frame().stream().anyMatch(s -> s.startsWith("text \"120 coins\" at 308,6")));
    }

    @Test
    void usingKinswathesBlowgunLogsTheDiagnosticLine() {
        Host host = new Host("alice");
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // Standard error is swapped for a buffer so that the blowgun's line can be read, and it is
        // restored in finally even if the use throws.
        System.setErr(new PrintStream(log, true));
        try {
            new BlowgunItem().method_7836(host.world, host.p(0), class_1268.field_5808);
        } finally {
            System.setErr(err);
        }
        assertTrue(log.toString().contains("STCore blowgun-diag: use fired \u2014 client=false, onCooldown=false, player=alice"), log.toString());
    }
}
