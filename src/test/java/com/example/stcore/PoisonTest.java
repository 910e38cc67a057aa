/*
 * Checks the poison path. Eating a poison vial tagged with a poisoner id sets the eater's
 * PlayerPoisonComponent timer, and when that timer runs out the eater dies with the poison reason.
 * A timer set directly on the component is also enforced, while an invalid poisoner id sets no
 * poison.
 */
package com.example.stcore;

import static org.junit.jupiter.api.Assertions.*;

import dev.doctor4t.wathe.cca.PlayerPoisonComponent;
import dev.doctor4t.wathe.entity.PlayerBodyEntity;
import dev.doctor4t.wathe.game.GameConstants;
import dev.doctor4t.wathe.game.GameFunctions;
import dev.doctor4t.wathe.index.WatheDataComponentTypes;
import dev.doctor4t.wathe.index.WatheItems;

import net.minecraft.class_1799;
import net.minecraft.class_3222;
import net.minecraft.class_4174;

import org.junit.jupiter.api.Test;

class PoisonTest {
    private static void eat(Host host, class_3222 eater, String poisoner) {
        class_1799 food = new class_1799(WatheItems.POISON_VIAL);
        // The poisoner is stored as a string, so the tests can pass a real UUID or text that is
        // not one.
        food.method_57379(WatheDataComponentTypes.POISONER, poisoner);
        eater.method_18866(host.world, food, new class_4174(4, 1f));
    }

    @Test
    void eatingAPoisonedItemKillsTheEaterWithThePoisonReasonWhenItsTimeRunsOut() {
        Host host = new Host("alice", "bob");
        host.start();
        eat(host, host.p(0), host.p(1).method_5667().toString());
        int ticks = PlayerPoisonComponent.KEY.get(host.p(0)).poisonTicks;
        // The timer is drawn from a range, so the test accepts anything from 800 to 1400.
        assertTrue(ticks >= 800 && ticks <= 1400, "within clampTime: " + ticks);
        // With t ticks on the timer, the eater is alive after t-1 ticks and eliminated at t.
        host.tick(ticks - 1);
        assertTrue(GameFunctions.isPlayerAliveAndSurvival(host.p(0)));
        host.tick(1);
        assertTrue(GameFunctions.isPlayerEliminated(host.p(0)));
        // The body entity is the first entity in the world.
        assertEquals(GameConstants.DeathReasons.POISON, ((PlayerBodyEntity) host.world.entities.get(0)).deathReason);
    }

    @Test
    void aPoisonSetOnTheComponentIsAdoptedAndEnforcedAndABadPoisonerIdIsIgnored() {
        Host host = new Host("alice", "bob");
        host.start();
        eat(host, host.p(1), "not-a-uuid");
        // A value of -1 means no poison was set.
        assertEquals(-1, PlayerPoisonComponent.KEY.get(host.p(1)).poisonTicks);

        PlayerPoisonComponent.KEY.get(host.p(0)).setPoisonTicks(100, host.p(1).method_5667());
        // With 100 set, the player is alive after 98 ticks and dead after 99.
        host.tick(98);
        assertTrue(GameFunctions.isPlayerAliveAndSurvival(host.p(0)));
        host.tick(1); // the enforcer's own timer runs out a tick before the component's
        assertTrue(GameFunctions.isPlayerEliminated(host.p(0)));
        // The poisoner is unaffected.
        assertTrue(GameFunctions.isPlayerAliveAndSurvival(host.p(1)));
    }
}
