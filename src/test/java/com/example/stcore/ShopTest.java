/*
 * Sets a shop balance by hand, calls tryBuy and checks coins, inventory and the action-bar reply
 * for each role. The Cultist's entry 0 is the Ritual Dagger at 300 and can be held only once. The
 * Zealot is refused while the Cultist lives, and the Idol can buy only items in IDOL_SHOP_ITEMS
 * while a killer buys every entry.
 */
package com.example.stcore;

import static org.junit.jupiter.api.Assertions.*;

import dev.doctor4t.wathe.cca.PlayerShopComponent;
import dev.doctor4t.wathe.game.GameConstants;
import dev.doctor4t.wathe.index.WatheItems;

import net.minecraft.class_1792;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

class ShopTest {
    @Test
    void theCultistBuysOneDaggerAtIndexZeroForThreeHundred() {
        Host host = new Host("alice", "bob");
        host.start();
        class_3222 cultist = host.p(0);
        host.game().addRole(cultist, CultRoles.CULTIST);
        PlayerShopComponent shop = Host.shop(cultist);
        // 299 is one coin short.
        shop.balance = 299;
        shop.tryBuy(0);
        assertEquals("(action bar) You need 300 coins to buy the Ritual Dagger!", Host.last(cultist));
        assertFalse(Host.holds(cultist, CultistMod.RITUAL_DAGGER));

        shop.balance = 450;
        shop.tryBuy(0);
        // 450 - 300 = 150.
        assertEquals(150, shop.balance);
        assertTrue(Host.holds(cultist, CultistMod.RITUAL_DAGGER));
        shop.tryBuy(0);
        assertEquals("(action bar) You already carry the Ritual Dagger.", Host.last(cultist));
        // A second dagger is refused and the balance is left alone.
        assertEquals(150, shop.balance);
    }

    @Test
    void theZealotWaitsForTheCultistsFallAndOtherRolesBuyAsBefore() {
        Host host = new Host("alice", "bob", "carol");
        // carol is the killer; bob has no special role.
        host.start(host.p(2));
        host.game().addRole(host.p(0), CultRoles.ZEALOT);
        for (class_3222 player : host.players) {
            Host.shop(player).balance = 500;
            Host.shop(player).tryBuy(0);
        }
        assertEquals("(action bar) The Cultist still lives \u2014 the ritual is not yours yet.", Host.last(host.p(0)));
        // The refused Zealot keeps all 500 coins.
        assertEquals(500, Host.shop(host.p(0)).balance);
        assertEquals(500, Host.shop(host.p(1)).balance, "a passenger buys nothing");
        assertFalse(Host.holds(host.p(1), WatheItems.KNIFE));
        // The killer's entry 0 is the knife: 500 - 100 = 400.
        assertEquals(400, Host.shop(host.p(2)).balance, "the killer buys the knife");
        assertTrue(Host.holds(host.p(2), WatheItems.KNIFE));
    }

    @Test
    void theIdolBuysOnlyTheListedItemsWhileKillersBuyAll() {
        Host host = new Host("alice", "bob");
        host.start(host.p(1));
        host.game().addRole(host.p(0), CultRoles.IDOL);
        for (int i = 0; i < GameConstants.SHOP_ENTRIES.size(); i++) {
            class_1792 item = GameConstants.SHOP_ENTRIES.get(i).stack().method_7909();
            for (class_3222 player : host.players) {
                // The balance is reset to 1000 before each purchase, so a price never blocks it
                // and only the role decides.
                Host.shop(player).balance = 1000;
                Host.shop(player).tryBuy(i);
            }
            // holds checks the whole inventory, so items bought in earlier iterations are still
            // there.
            assertEquals(CultistMod.IDOL_SHOP_ITEMS.contains(item), Host.holds(host.p(0), item), "item " + i);
            assertTrue(Host.holds(host.p(1), item));
        }
    }
}
