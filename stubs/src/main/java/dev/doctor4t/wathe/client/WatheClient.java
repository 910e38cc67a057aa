// Stand-in for Wathe's client entrypoint: shows the role announcement.
package dev.doctor4t.wathe.client;

import dev.doctor4t.wathe.client.gui.RoleAnnouncementTexts;
import dev.doctor4t.wathe.util.AnnounceWelcomePayload;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2561;

public class WatheClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        ClientPlayNetworking.registerGlobalReceiver(AnnounceWelcomePayload.ID, (payload, context) -> {
            String name = RoleAnnouncementTexts.ROLE_ANNOUNCEMENT_TEXTS.get(payload.role()).name();
            String goal = "announcement." + (payload.targets() == 1 ? "goal." : "goals.") + name;
            context.client().field_1724.serverPlayer.show("(announcement) " + class_2561.method_43471("announcement.title." + name).getString()
                    + " - " + class_2561.method_43471("announcement.role." + name).getString() + ": " + class_2561.method_43471(goal).getString());
        });
    }
}
