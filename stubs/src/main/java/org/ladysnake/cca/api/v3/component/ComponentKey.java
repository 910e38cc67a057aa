// Stand-in for Cardinal Components' ComponentKey: one component per holder; the client player reads its server player's.
package org.ladysnake.cca.api.v3.component;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Function;

import net.minecraft.class_746;

public final class ComponentKey<C> {
    private final Function<Object, C> factory;
    private final Map<Object, C> components = new WeakHashMap<>();

    public ComponentKey(Function<Object, C> factory) { this.factory = factory; }

    public synchronized C get(Object provider) {
        return components.computeIfAbsent(provider instanceof class_746 client ? client.serverPlayer : provider, factory);
    }
}
