// Stand-in for Wathe's game events.
package dev.doctor4t.wathe.api.event;

import dev.doctor4t.wathe.cca.GameWorldComponent;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1937;

public final class GameEvents {
    public static final Event<RoundEvent> ON_FINISH_INITIALIZE = new Event<>();
    public static final Event<RoundEvent> ON_FINISH_FINALIZE = new Event<>();
    public static final Event<OnGameStop> ON_GAME_STOP = new Event<>();

    public interface RoundEvent { void onRound(class_1937 world, GameWorldComponent gameComponent); }
    public interface OnGameStop { void onGameStop(Object gameMode); }
}
