// Stand-in for Minecraft's server start: a console driving the stand-in server.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import dev.doctor4t.wathe.game.GameFunctions;

import net.minecraft.class_310;

public final class Main {
    public static void main(String[] args) throws Exception {
        MinecraftServer server = new MinecraftServer().start();
        // Arguments are taken as player names to join, not as Minecraft's server options.
        for (String arg : args)
            for (String name : arg.trim().split("\\s+")) if (!name.isEmpty()) server.join(name);
        System.out.println("Commands: <player> /<command> | start | tick <n> | stop | frame | quit");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split("\\s+", 2);
            switch (words[0]) {
                case "", "#" -> {}
                case "start" -> GameFunctions.startGame(server.world);
                case "stop" -> GameFunctions.stopGame(server.world);
                case "tick" -> {
                    for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--) server.world.tick();
                }
                case "frame" -> class_310.method_1551().frame().forEach(d -> System.out.println("[frame] " + d));
                case "quit" -> {
                    server.stop();
                    return;
                }
                default -> {
                    var player = server.method_3760().method_14571().stream()
                            .filter(p -> p.profile.getName().equals(words[0])).findFirst().orElse(null);
                    if (player == null || words.length < 2 || !words[1].startsWith("/")) System.out.println("? " + line);
                    else server.command(player, words[1].substring(1));
                }
            }
        }
        server.stop();
    }
}
