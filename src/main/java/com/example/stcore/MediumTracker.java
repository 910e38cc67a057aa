package com.example.stcore;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/** Tracks which Mediums have used their one-time spirit stone this game. */
public final class MediumTracker {

    /** 90 seconds at 20 TPS. */
    public static final long SEANCE_DURATION = 90 * 20L;

    private MediumTracker() {}

    /**
     * Entries stay after the window lapses and are removed only by clear(), so isSeanceUsed keeps
     * returning true and the stone stays one-time.
     */
    private static final Map<UUID, Long> seanceExpiry = new HashMap<>();
    /**
     * Holds mediums whose end-of-séance work is pending; endSeance removes them so shouldEndSeance
     * is true only once.
     */
    private static final Set<UUID> inSeance = new HashSet<>();

    public static boolean isSeanceUsed(UUID medium) {
        return seanceExpiry.containsKey(medium);
    }

    public static boolean isSeancing(UUID medium, long tick) {
        Long expiry = seanceExpiry.get(medium);
        return expiry != null && tick < expiry;
    }

    /** True once the medium's séance window has lapsed but end-of-seance work hasn't run yet. */
    public static boolean shouldEndSeance(UUID medium, long tick) {
        return inSeance.contains(medium) && !isSeancing(medium, tick);
    }

    public static void startSeance(UUID medium, long tick) {
        // Started at tick 100, the séance lasts until tick 1900, exclusive.
        seanceExpiry.put(medium, tick + SEANCE_DURATION);
        inSeance.add(medium);
    }

    public static void endSeance(UUID medium) {
        inSeance.remove(medium);
    }

    public static void clear() {
        seanceExpiry.clear();
        inSeance.clear();
    }
}
