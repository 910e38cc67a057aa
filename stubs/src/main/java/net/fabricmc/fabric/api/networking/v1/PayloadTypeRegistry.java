// Stand-in for Fabric API's PayloadTypeRegistry: payload ids and their codecs.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public final class PayloadTypeRegistry<B> {
    private static final PayloadTypeRegistry<class_9129> S2C = new PayloadTypeRegistry<>();
    private final Map<class_8710.class_9154<?>, class_9139<? super B, ?>> codecs = new HashMap<>();

    public static PayloadTypeRegistry<class_9129> playS2C() { return S2C; }

    public <T extends class_8710> class_8710.class_9154<T> register(class_8710.class_9154<T> id, class_9139<? super B, T> codec) {
        // Registering an id twice silently replaces the codec; Fabric throws for an id that is
        // already registered.
        codecs.put(id, codec);
        return id;
    }

    public boolean has(class_8710.class_9154<?> id) { return codecs.containsKey(id); }

    @SuppressWarnings("unchecked")
    <T extends class_8710> T transmit(T payload, B buf) {
        var codec = (class_9139<B, T>) codecs.get(payload.method_56479());
        if (codec == null) throw new IllegalArgumentException("Payload type not registered: " + payload.method_56479());
        codec.encode(buf, payload);
        return codec.decode(buf);
    }
}
