// Stand-in for Wathe's items.
package dev.doctor4t.wathe.index;

import net.minecraft.class_1792;

public final class WatheItems {
    public static final class_1792 KNIFE = item(), REVOLVER = item(), GRENADE = item(), PSYCHO_MODE = item(), POISON_VIAL = item(), LOCKPICK = item();

    private static class_1792 item() { return new class_1792(new class_1792.class_1793().method_7889(1)); }
}
