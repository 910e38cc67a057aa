// Stand-in for Minecraft's ServerPlayerEntity: records what the player is shown and prints it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import com.mojang.authlib.GameProfile;

public class class_3222 extends class_1657 {
    public final class_3225 field_13974 = new class_3225();
    public class_3244 field_13987 = new class_3244(this);
    public final int permissionLevel;
    public final List<String> shown = new ArrayList<>();

    public class_3222(class_3218 world, GameProfile profile, int permissionLevel) {
        super(world, profile);
        this.permissionLevel = permissionLevel;
    }

    public class_3218 method_51469() { return (class_3218) world; }
    public class_2561 method_14206() { return null; }

    public boolean method_7336(class_1934 gameMode) {
        if (field_13974.gameMode == gameMode) return false;
        // Only stores it; Minecraft also updates abilities and notifies clients.
        field_13974.gameMode = gameMode;
        return true;
    }

    public void method_14251(class_3218 targetWorld, double x, double y, double z, float yaw, float pitch) {
        // Only sets fields; Minecraft also moves worlds and syncs clients.
        world = targetWorld;
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
        this.pitch = pitch;
    }

    @Override
    public void method_7353(class_2561 message, boolean overlay) { show((overlay ? "(action bar) " : "") + message.getString()); }

    public void show(String line) {
        shown.add(line);
        System.out.println("[" + profile.getName() + "] " + line);
    }
}
