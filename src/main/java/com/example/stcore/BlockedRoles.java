package com.example.stcore;

import dev.doctor4t.wathe.api.Role;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import net.fabricmc.loader.api.FabricLoader;

/**
 * The set of roles that can never be assigned, read from the mod config directory
 * (stcore_blocked_roles.txt, one role id per line).
 * Roles are matched by their {@code Role.identifier()} string.
 */
public final class BlockedRoles {
    private BlockedRoles() {}

    private static final Set<String> blocked = new HashSet<>();
    private static Path file;
    private static boolean loaded = false;

    // Roles blocked when the config file is first created.
    private static final List<String> DEFAULTS = List.of("gexpress:dracula", "gexpress:vampire");

    public static void init() {
        file = FabricLoader.getInstance().getConfigDir().resolve("stcore_blocked_roles.txt");
        load();
    }

    public static boolean isBlocked(Role role) {
        return role != null && role.identifier() != null
                && blocked.contains(role.identifier().toString());
    }

    /** Returns true if the role id was not already blocked (so it will be added). */
    public static boolean block(String id) {
        boolean added = blocked.add(id);
        if (added) save();
        return added;
    }

    /** Returns true if the role id was blocked (and is now unblocked). */
    public static boolean unblock(String id) {
        boolean removed = blocked.remove(id);
        if (removed) save();
        return removed;
    }

    public static Set<String> all() {
        return new TreeSet<>(blocked);
    }

    private static void load() {
        if (loaded) return;
        loaded = true;
        try {
            if (Files.exists(file)) {
                for (String line : Files.readAllLines(file)) {
                    String s = line.trim();
                    if (s.isEmpty() || s.startsWith("#")) continue;
                    blocked.add(s);
                }
            } else {
                // First run: create the file pre-populated with the default vampire roles
                // blocked, so admins can see and edit it.
                blocked.addAll(DEFAULTS);
                save();
                CultistMod.LOGGER.info("STCore: created {} with default blocked roles {}", file.getFileName(), DEFAULTS);
            }
        } catch (IOException e) {
            CultistMod.LOGGER.warn("STCore: failed to load blocked roles: {}", e.getMessage());
        }
    }

    private static void save() {
        if (file == null) return;
        try {
            List<String> lines = new ArrayList<>();
            lines.add("# STCore disabled roles — one role id per line (e.g. gexpress:dracula).");
            lines.add("# Managed in-game via /stcore disablerole and /stcore enablerole.");
            lines.addAll(new TreeSet<>(blocked));
            Files.write(file, lines);
        } catch (IOException e) {
            CultistMod.LOGGER.warn("STCore: failed to save blocked roles: {}", e.getMessage());
        }
    }
}
