// Stand-in for Minecraft's integrated server: one world, its players, commands and ticks.
package net.minecraft.server;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3324;

public class MinecraftServer {
    private final class_3324 playerManager = new class_3324();
    public final class_3218 world = new class_3218(this);
    public final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();

    public class_3324 method_3760() { return playerManager; }

    public MinecraftServer start() {
        // Listeners get null where Minecraft passes a command registry access.
        CommandRegistrationCallback.EVENT.listeners.forEach(l -> l.register(dispatcher, null, class_2170.class_5364.field_25419));
        ServerLifecycleEvents.SERVER_STARTED.listeners.forEach(l -> l.onServerStarted(this));
        return this;
    }

    public void stop() { ServerLifecycleEvents.SERVER_STOPPED.listeners.forEach(l -> l.onServerStopped(this)); }

    public class_3222 join(String name) {
        boolean host = playerManager.method_14571().isEmpty();
        UUID uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        class_3222 player = new class_3222(world, new GameProfile(uuid, name), host ? 4 : 0);
        playerManager.method_14571().add(player);
        class_310 client = class_310.method_1551();
        if (host) client.connect(player);
        client.method_1562().add(player.profile);
        // Listeners get null as the packet sender, where Fabric passes one.
        ServerPlayConnectionEvents.JOIN.listeners.forEach(l -> l.onPlayReady(player.field_13987, null, this));
        return player;
    }

    public int command(class_3222 player, String line) {
        try {
            return dispatcher.execute(line, new class_2168(player));
        } catch (CommandSyntaxException e) {
            player.show("(error) " + e.getMessage());
            return 0;
        }
    }
}
