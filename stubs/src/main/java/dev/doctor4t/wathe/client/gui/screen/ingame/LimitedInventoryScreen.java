// Stand-in for Wathe's LimitedInventoryScreen: the shop buttons; a click buys on the server.
package dev.doctor4t.wathe.client.gui.screen.ingame;

import dev.doctor4t.wathe.cca.GameWorldComponent;
import dev.doctor4t.wathe.cca.PlayerShopComponent;
import dev.doctor4t.wathe.game.GameConstants;
import dev.doctor4t.wathe.util.ShopEntry;

import net.minecraft.class_1723;
import net.minecraft.class_2561;
import net.minecraft.class_4185;
import net.minecraft.class_746;

public class LimitedInventoryScreen extends LimitedHandledScreen<class_1723> {
    public final class_746 player;

    public LimitedInventoryScreen(class_746 player) {
        super(new class_1723(), player.method_31548(), class_2561.method_43470("Inventory"));
        this.player = player;
    }

    @Override
    protected void method_25426() {
        if (!GameWorldComponent.KEY.get(player.method_37908()).canUseKillerFeatures(player)) return;
        for (int i = 0; i < GameConstants.SHOP_ENTRIES.size(); i++)
            method_37063(new StoreItemWidget(this, 20 * i, field_22790 / 2, GameConstants.SHOP_ENTRIES.get(i), i));
    }

    public static class StoreItemWidget extends class_4185 {
        public final LimitedInventoryScreen screen;
        public final ShopEntry entry;
        public final int index;

        public StoreItemWidget(LimitedInventoryScreen screen, int x, int y, ShopEntry entry, int index) {
            super(x, y);
            this.screen = screen;
            this.entry = entry;
            this.index = index;
        }

        @Override public void method_25306() { PlayerShopComponent.KEY.get(screen.player).tryBuy(index); }
    }
}
