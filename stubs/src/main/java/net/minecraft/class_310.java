// Stand-in for Minecraft's MinecraftClient: the local player, its HUD frame and tab list.
package net.minecraft;

import java.util.List;

import dev.doctor4t.wathe.client.gui.RoleNameRenderer;
import dev.doctor4t.wathe.client.gui.StoreRenderer;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    public class_746 field_1724;
    public final class_315 field_1690 = new class_315();
    public final class_327 field_1772 = new class_327();
    private final class_1041 window = new class_1041();
    private final class_355 playerListHud = new class_355();
    private class_634 networkHandler;

    public static class_310 method_1551() { return INSTANCE; }

    public class_634 method_1562() { return networkHandler; }
    public class_1041 method_22683() { return window; }
    /**
     * Runs the task at once on the caller's thread; Minecraft hands it to the client thread when
     * it is called from another thread.
     */
    public void execute(Runnable task) { task.run(); }

    public void connect(class_3222 player) {
        field_1724 = new class_746(player);
        networkHandler = new class_634();
    }

    public List<String> frame() {
        class_332 context = new class_332();
        class_9779 tickCounter = new class_9779();
        HudRenderCallback.EVENT.listeners.forEach(l -> l.onHudRender(context, tickCounter));
        RoleNameRenderer.renderHud(field_1772, field_1724, context, tickCounter);
        StoreRenderer.renderHud(field_1772, field_1724, context, 1.0f);
        int y = 0;
        for (class_640 entry : networkHandler.entries.values())
            context.method_51439(field_1772, playerListHud.method_1918(entry), 100, y += 10, 0xFFFFFFFF, true);
        return context.drawn;
    }
}
