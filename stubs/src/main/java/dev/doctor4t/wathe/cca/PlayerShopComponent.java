// Stand-in for Wathe's PlayerShopComponent: coins and buying a shop entry.
package dev.doctor4t.wathe.cca;

import dev.doctor4t.wathe.game.GameConstants;
import dev.doctor4t.wathe.index.WatheSounds;
import dev.doctor4t.wathe.util.ShopEntry;

import net.minecraft.class_1657;
import net.minecraft.class_2561;
import net.minecraft.class_3419;

import org.ladysnake.cca.api.v3.component.ComponentKey;

public class PlayerShopComponent {
    public static final ComponentKey<PlayerShopComponent> KEY = new ComponentKey<>(player -> new PlayerShopComponent((class_1657) player));
    private class_1657 player;
    public int balance;

    private PlayerShopComponent(class_1657 player) { this.player = player; }

    public void sync() {}

    public void addToBalance(int amount) {
        balance += amount;
        sync();
    }

    public void tryBuy(int index) {
        ShopEntry entry = GameConstants.SHOP_ENTRIES.get(index);
        if (balance < entry.price()) {
            player.method_7353(class_2561.method_43470("Not enough coins"), true);
        } else if (entry.onBuy(player)) {
            balance -= entry.price();
            sync();
            player.method_17356(WatheSounds.UI_SHOP_BUY, class_3419.field_15248, 1.0f, 1.0f);
        }
    }
}
