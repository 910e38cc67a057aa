// Stand-in for Wathe's voice chat plugin; voice is not modelled, so there is no state to reset.
package dev.doctor4t.wathe.compat;

import java.util.UUID;

public final class TrainVoicePlugin {
    public static void resetPlayer(UUID player) {}
}
