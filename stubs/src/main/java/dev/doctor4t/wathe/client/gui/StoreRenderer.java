// Stand-in for Wathe's StoreRenderer: a killer's coin balance.
package dev.doctor4t.wathe.client.gui;

import dev.doctor4t.wathe.cca.GameWorldComponent;
import dev.doctor4t.wathe.cca.PlayerShopComponent;

import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_746;

public class StoreRenderer {
    public static MoneyNumberRenderer view = new MoneyNumberRenderer();
    public static float offsetDelta;

    public static void renderHud(class_327 renderer, class_746 player, class_332 context, float delta) {
        if (!GameWorldComponent.KEY.get(player.method_37908()).canUseKillerFeatures(player)) return;
        view.setTarget(PlayerShopComponent.KEY.get(player).balance);
        view.render(renderer, context, context.method_51421() - 12, 6, 0xFFFFFFFF, delta);
    }

    public static class MoneyNumberRenderer {
        private float target;

        public float getTarget() { return target; }
        public void setTarget(float target) { this.target = target; }
        public void render(class_327 renderer, class_332 context, int x, int y, int colour, float delta) { context.method_51433(renderer, (int) target + " coins", x, y, colour, true); }
    }
}
