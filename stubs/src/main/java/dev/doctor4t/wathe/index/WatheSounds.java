// Stand-in for Wathe's sounds.
package dev.doctor4t.wathe.index;

import net.minecraft.class_2960;
import net.minecraft.class_3414;

public final class WatheSounds {
    public static final class_3414 UI_SHOP_BUY = new class_3414(class_2960.method_60655("wathe", "ui.shop.buy"));
}
