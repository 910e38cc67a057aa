package com.example.stcore;

import dev.doctor4t.wathe.cca.GameWorldComponent;
import dev.doctor4t.wathe.cca.PlayerShopComponent;
import dev.doctor4t.wathe.client.gui.RoleAnnouncementTexts;
import dev.doctor4t.wathe.compat.TrainVoicePlugin;
import dev.doctor4t.wathe.entity.PlayerBodyEntity;
import dev.doctor4t.wathe.game.GameFunctions;
import dev.doctor4t.wathe.util.AnnounceWelcomePayload;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_124;
import net.minecraft.class_1297;
import net.minecraft.class_1934;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/** The Cultist's sacrifice ritual, performed server-side: the targeted living player is
 *  killed and the most recently dead, still-revivable player is raised at that spot as
 *  the Idol. */
public final class CultRitual {
    private CultRitual() {}

    /** @param cultist the acting player @param victim the living player to sacrifice
     *  @return true if the ritual succeeded */
    public static boolean perform(class_3222 cultist, class_3222 victim) {
        class_3218 world = cultist.method_51469();
        GameWorldComponent game = GameWorldComponent.KEY.get(world);
        if (game.getGameStatus() != GameWorldComponent.GameStatus.ACTIVE) return false;
        if (!game.isRole(cultist, CultRoles.CULTIST)
                && !(CultistMod.cultistDiedBeforeRitual && game.isRole(cultist, CultRoles.ZEALOT))) {
            cultist.method_7353(class_2561.method_43471("message.stcore.not_cultist"), true);
            return false;
        }
        if (!GameFunctions.isPlayerAliveAndSurvival(victim) || victim == cultist) return false;

        class_3222 revived = DeathTracker.latestRevivable(world);
        if (revived == null) {
            cultist.method_7353(class_2561.method_43471("message.stcore.no_soul"), true);
            return false;
        }

        class_243 altar = victim.method_19538();
        // The ritual: kill the targeted player. If the death was prevented, the
        // sacrifice failed — treat as no ritual.
        GameFunctions.killPlayer(victim, true, cultist, CultistMod.CULT_SACRIFICE_DEATH_REASON);
        if (GameFunctions.isPlayerAliveAndSurvival(victim)) {
            cultist.method_7353(class_2561.method_43471("message.stcore.ritual_failed"), true);
            return false;
        }

        // Raise the soul at the altar.
        revived.method_7336(class_1934.field_9216);
        revived.method_14251(world, altar.method_10216(), altar.method_10214(), altar.method_10215(),
                revived.method_36454(), revived.method_36455());
        revived.method_6033(revived.method_6063());
        revived.method_7344().method_7580(20);

        game.addRole(revived, CultRoles.IDOL);
        game.sync();
        CultistMod.idolSummoned = true;

        // Remove the body the revived player left behind and reset their voice state.
        for (class_1297 entity : world.method_27909()) {
            if (entity instanceof PlayerBodyEntity body && revived.method_5667().equals(body.getPlayerUuid())) {
                body.method_31472();
            }
        }
        TrainVoicePlugin.resetPlayer(revived.method_5667());

        // Starting items and shop balance for the Idol.
        revived.method_7270(CultistMod.DOOR_SEALER.method_7854());
        revived.method_7270(CultistMod.BLACKOUT_TOTEM.method_7854());
        PlayerShopComponent.KEY.get(revived).addToBalance(100);

        int killers = game.getAllKillerTeamPlayers().size();
        int total = game.getRoles().size();
        ServerPlayNetworking.send(revived, new AnnounceWelcomePayload(
                RoleAnnouncementTexts.ROLE_ANNOUNCEMENT_TEXTS.indexOf(CultRoles.IDOL_ANNOUNCEMENT),
                killers, total - killers));

        cultist.method_7353(class_2561.method_43471("message.stcore.ritual_complete").method_27692(class_124.field_1076), false);
        world.method_43128(null, altar.method_10216(), altar.method_10214(), altar.method_10215(),
                class_3417.field_19167, class_3419.field_15248, 2.0F, 0.5F);
        world.method_8503().method_3760().method_43514(
                class_2561.method_43471("message.stcore.idol_risen")
                        .method_27695(class_124.field_1064, class_124.field_1056), false);
        return true;
    }
}
