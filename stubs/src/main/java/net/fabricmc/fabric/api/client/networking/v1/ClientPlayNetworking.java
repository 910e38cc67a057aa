// Stand-in for Fabric API's ClientPlayNetworking: the local client's payload receivers.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_310;
import net.minecraft.class_8710;

public final class ClientPlayNetworking {
    private static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    public interface PlayPayloadHandler<T extends class_8710> { void receive(T payload, Context context); }

    /**
     * Carries only the client; Fabric's context also gives the player and a response sender.
     */
    public record Context(class_310 client) {}

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> id, PlayPayloadHandler<T> handler) {
        return RECEIVERS.putIfAbsent(id, handler) == null;
    }

    public static boolean hasReceiver(class_8710.class_9154<?> id) { return RECEIVERS.containsKey(id); }

    @SuppressWarnings("unchecked")
    public static void deliver(class_8710 payload) {
        ((PlayPayloadHandler<class_8710>) RECEIVERS.get(payload.method_56479())).receive(payload, new Context(class_310.method_1551()));
    }
}
