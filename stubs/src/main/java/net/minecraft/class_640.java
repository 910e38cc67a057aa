// Stand-in for Minecraft's PlayerListEntry.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_640 {
    private final GameProfile profile;

    public class_640(GameProfile profile) { this.profile = profile; }

    public GameProfile method_2966() { return profile; }
    /**
     * The skin id comes from the name here; Minecraft uses the fetched skin.
     */
    public class_8685 method_52810() { return new class_8685(class_2960.method_60655("minecraft", "skins/" + profile.getName())); }
}
