// Stand-in for Wathe's GameConstants.
package dev.doctor4t.wathe.game;

import java.util.List;

import dev.doctor4t.wathe.index.WatheItems;
import dev.doctor4t.wathe.util.ShopEntry;

import net.minecraft.class_1799;
import net.minecraft.class_2960;

public final class GameConstants {
    public static final List<ShopEntry> SHOP_ENTRIES = List.of(
            new ShopEntry(new class_1799(WatheItems.KNIFE), 100, ShopEntry.Type.WEAPON),
            new ShopEntry(new class_1799(WatheItems.REVOLVER), 300, ShopEntry.Type.WEAPON),
            new ShopEntry(new class_1799(WatheItems.GRENADE), 350, ShopEntry.Type.WEAPON),
            new ShopEntry(new class_1799(WatheItems.PSYCHO_MODE), 300, ShopEntry.Type.WEAPON),
            new ShopEntry(new class_1799(WatheItems.POISON_VIAL), 100, ShopEntry.Type.POISON),
            new ShopEntry(new class_1799(WatheItems.LOCKPICK), 50, ShopEntry.Type.TOOL));

    public static int getInTicks(int minutes, int seconds) { return (minutes * 60 + seconds) * 20; }

    public static final class DeathReasons {
        public static final class_2960 POISON = class_2960.method_60655("wathe", "poison");
    }
}
