/*
 * Checks startup in three ways. First, the loader's start has registered the four cult roles,
 * their announcement texts, the four items under the mod's ids, the two server-to-client payload
 * types and the commands. Second, the server's main still runs a round when WatheExtended classes
 * cannot be loaded. Third, the blocked roles file starts with two defaults and a hand-edited file
 * is read back.
 */
package com.example.stcore;

import static org.junit.jupiter.api.Assertions.*;

import dev.doctor4t.wathe.api.WatheRoles;
import dev.doctor4t.wathe.client.gui.RoleAnnouncementTexts;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_7923;
import net.minecraft.server.Main;

import org.junit.jupiter.api.Test;

class StartTest {
    @Test
    void loaderStartRegistersRolesTextsItemsPayloadsAndCommands() {
        assertTrue(WatheRoles.ROLES.containsAll(List.of(CultRoles.CULTIST, CultRoles.IDOL, CultRoles.ZEALOT, CultRoles.MEDIUM)));
        assertTrue(RoleAnnouncementTexts.ROLE_ANNOUNCEMENT_TEXTS.containsAll(List.of(CultRoles.CULTIST_ANNOUNCEMENT,
                CultRoles.IDOL_ANNOUNCEMENT, CultRoles.ZEALOT_ANNOUNCEMENT, CultRoles.MEDIUM_ANNOUNCEMENT)));
        assertSame(CultistMod.RITUAL_DAGGER, class_7923.field_41178.method_10223(CultistMod.id("ritual_dagger")));
        assertSame(CultistMod.DOOR_SEALER, class_7923.field_41178.method_10223(CultistMod.id("door_sealer")));
        assertSame(CultistMod.BLACKOUT_TOTEM, class_7923.field_41178.method_10223(CultistMod.id("blackout_totem")));
        assertSame(CultistMod.SPIRIT_STONE, class_7923.field_41178.method_10223(CultistMod.id("spirit_stone")));
        assertTrue(PayloadTypeRegistry.playS2C().has(LoreNamesPayload.ID));
        assertTrue(PayloadTypeRegistry.playS2C().has(BellyRosterPayload.ID));
        Host host = new Host("alice");
        for (String command : List.of("stcore givedagger", "stcore listdisabled", "lorename clear"))
            assertEquals(1, host.server.command(host.p(0), command), command);
    }

    @Test
    void withoutWatheExtendedTheStartStillStartsARound() throws Exception {
        String[] path = System.getProperty("java.class.path").split(File.pathSeparator);
        URL[] urls = new URL[path.length];
        for (int i = 0; i < path.length; i++) urls[i] = Path.of(path[i]).toUri().toURL();
        // The platform loader as parent sends every class on the class path through findClass in
        // this loader, where classes under cat.rezelyn. are refused as if WatheExtended were not
        // installed.
        ClassLoader without = new URLClassLoader(urls, ClassLoader.getPlatformClassLoader()) {
            @Override protected Class<?> findClass(String name) throws ClassNotFoundException {
                if (name.startsWith("cat.rezelyn.")) throw new ClassNotFoundException(name);
                return super.findClass(name);
            }
        };
        Class<?> loader = without.loadClass(FabricLoader.class.getName());
        // This loader has its own FabricLoader class, so it has to be launched separately from the
        // test's.
        loader.getMethod("launch").invoke(loader.getMethod("getInstance").invoke(null));
        // The console receives "start" and then "stop"; the test passes if main returns without
        // throwing.
        System.setIn(new ByteArrayInputStream("start\nstop\n".getBytes()));
        // The cast makes the array one argument to invoke instead of being spread as varargs.
        without.loadClass(Main.class.getName()).getMethod("main", String[].class).invoke(null, (Object) new String[] {"alice"});
    }

    @Test
    void blockedRolesFileStartsWithDefaultsAndAnEditedFileIsReadBack() throws Exception {
        Path file = Path.of("config", "stcore_blocked_roles.txt");
        // Lines starting with # are comments and are skipped.
        assertEquals(List.of("gexpress:dracula", "gexpress:vampire"),
                Files.readAllLines(file).stream().filter(l -> !l.startsWith("#")).toList());

        Field loaded = BlockedRoles.class.getDeclaredField("loaded");
        loaded.setAccessible(true);
        // Sets BlockedRoles' private static flag loaded back to false through reflection before
        // init is run again.
        loaded.set(null, false);
        BlockedRoles.unblock("gexpress:vampire"); // empties the set read at start
        BlockedRoles.unblock("gexpress:dracula");
        // The edited file has a comment and a blank line, and neither may become a role id.
        Files.write(file, List.of("# edited by hand", "", "stcore:medium", "gexpress:dracula"));
        BlockedRoles.init();
        try {
            assertEquals(Set.of("stcore:medium", "gexpress:dracula"), BlockedRoles.all());
            // isBlocked matches the Medium's id, stcore:medium.
            assertTrue(BlockedRoles.isBlocked(CultRoles.MEDIUM));
        } finally {
            BlockedRoles.unblock("stcore:medium");
            // Restores the defaults: the Medium is removed and vampire blocked again, with dracula
            // still present, so other tests see the usual two entries.
            BlockedRoles.block("gexpress:vampire");
        }
    }
}
