// Stand-in for Minecraft's ServerCommandSource.
package net.minecraft;

import java.util.function.Supplier;

public class class_2168 {
    private final class_3222 player;

    public class_2168(class_3222 player) { this.player = player; }

    public class_3222 method_44023() { return player; }
    public void method_9226(Supplier<class_2561> feedbackSupplier, boolean broadcastToOps) { player.method_7353(feedbackSupplier.get(), false); }
    /**
     * Shown as plain text; Minecraft sends it in red.
     */
    public void method_9213(class_2561 message) { player.show("(error) " + message.getString()); }
    public boolean method_9259(int level) { return player.permissionLevel >= level; }
}
