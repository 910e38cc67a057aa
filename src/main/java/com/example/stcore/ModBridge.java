/*
 * Looks up static methods of two other mods by reflection on first use and calls them. When the
 * class or method is absent, or a call throws, the result is false or an empty set. Each mod has a
 * resolved flag and cached Method fields, shared across all callers without locking. The public
 * methods call their resolver first, so no separate setup call is needed.
 */
package com.example.stcore;

import java.lang.reflect.Method;
import java.util.Set;
import java.util.UUID;

/**
 * Reflection bridge into other installed mods. Every call degrades to a no-op / empty result
 * when the target mod (or the specific method) is absent.
 */
public final class ModBridge {

    private ModBridge() {}

    // --- Gexpress Pelican -------------------------------------------------------------------

    private static boolean pelicanResolved = false;
    /**
     * These stay null when lookup fails, and every caller checks for that before invoking.
     */
    private static Method isStashedMethod;
    private static Method bellyReceiversMethod;

    private static void resolvePelican() {
        if (pelicanResolved) return;
        // The flag is set before the lookup, so a failed lookup is not retried on later calls.
        pelicanResolved = true;
        try {
            Class<?> pm = Class.forName("dev.mapselect.role.pelican.PelicanManager");
            isStashedMethod = pm.getMethod("isStashed", UUID.class);
            bellyReceiversMethod = pm.getMethod("bellyVoiceReceivers", UUID.class);
        } catch (Throwable t) {
            CultistMod.LOGGER.info("STCore: Gexpress Pelican not available — belly chat-heads disabled ({})", t.toString());
        }
    }

    public static boolean isStashed(UUID player) {
        resolvePelican();
        if (isStashedMethod == null) return false;
        try {
            // The method is invoked with no receiver, so only a static target works; a null result
            // fails unboxing and falls into the catch, giving false.
            return (Boolean) isStashedMethod.invoke(null, player);
        } catch (Throwable t) {
            return false;
        }
    }

    public static Set<UUID> bellyMates(UUID stashedPlayer) {
        resolvePelican();
        if (bellyReceiversMethod == null) return Set.of();
        try {
            Object result = bellyReceiversMethod.invoke(null, stashedPlayer);
            // Any Set result is returned as is without checking its elements; any other result
            // type becomes an empty set.
            return result instanceof Set ? (Set<UUID>) result : Set.of();
        } catch (Throwable t) {
            return Set.of();
        }
    }

    // --- Talking Heads ----------------------------------------------------------------------

    private static boolean talkingResolved = false;
    private static Method isTalkingMethod;

    private static void resolveTalking() {
        if (talkingResolved) return;
        // Resolution runs at most once, like the Pelican lookup above.
        talkingResolved = true;
        try {
            Class<?> th = Class.forName("me.zipestudio.talkingheads.client.THManager");
            isTalkingMethod = th.getMethod("isPlayerTalking", UUID.class);
        } catch (Throwable ignored) {
            // not installed — talking state silently always false
        }
    }

    /**
     * The result is false when the target is missing, the call throws, or the result is null.
     */
    public static boolean isTalking(UUID player) {
        resolveTalking();
        if (isTalkingMethod == null) return false;
        try {
            return (Boolean) isTalkingMethod.invoke(null, player);
        } catch (Throwable t) {
            return false;
        }
    }
}
