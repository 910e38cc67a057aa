// Stand-in for Wathe's item data components.
package dev.doctor4t.wathe.index;

import net.minecraft.class_9331;

public final class WatheDataComponentTypes {
    public static final class_9331<String> POISONER = new class_9331<>() {};
}
