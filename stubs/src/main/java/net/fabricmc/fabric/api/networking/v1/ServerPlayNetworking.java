// Stand-in for Fabric API's ServerPlayNetworking: payloads reach only the local client's player.
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;

public final class ServerPlayNetworking {
    public static boolean canSend(class_3222 player, class_8710.class_9154<?> id) {
        var local = class_310.method_1551().field_1724;
        return local != null && local.serverPlayer == player && ClientPlayNetworking.hasReceiver(id);
    }

    public static void send(class_3222 player, class_8710 payload) {
        class_8710 received = PayloadTypeRegistry.playS2C().transmit(payload, new class_9129());
        player.field_13987.sent.add(received);
        // Unlike Fabric's network send, a receiver gets the payload only if this is the local
        // client's player; the sent list records it either way.
        if (canSend(player, payload.method_56479())) ClientPlayNetworking.deliver(received);
    }
}
