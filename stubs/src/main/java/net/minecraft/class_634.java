// Stand-in for Minecraft's ClientPlayNetworkHandler: the tab list entries.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

public class class_634 {
    public final Map<UUID, class_640> entries = new LinkedHashMap<>();

    public void add(GameProfile profile) { entries.put(profile.getId(), new class_640(profile)); }
    public class_640 method_2871(UUID uuid) { return entries.get(uuid); }
}
