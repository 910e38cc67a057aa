// Stand-in for Map Select's DeadVoiceGroupManager.
package dev.mapselect.voice;

import net.minecraft.class_1934;
import net.minecraft.class_3222;

public final class DeadVoiceGroupManager {
    public static boolean shouldBeInDeadVoice(class_3222 player) { return player.field_13974.method_14257() == class_1934.field_9219; }
}
