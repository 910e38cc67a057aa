// Stand-in for Minecraft's ClientPlayerEntity; in one JVM it reads the integrated server's world and player.
package net.minecraft;

public class class_746 extends class_742 {
    public final class_3222 serverPlayer;

    public class_746(class_3222 serverPlayer) {
        super(serverPlayer.world, serverPlayer.profile);
        this.serverPlayer = serverPlayer;
    }

    /**
     * Shares the server player's inventory; Minecraft's client keeps its own copy.
     */
    @Override public class_1661 method_31548() { return serverPlayer.method_31548(); }
}
