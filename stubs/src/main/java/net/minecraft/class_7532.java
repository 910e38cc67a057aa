// Stand-in for Minecraft's PlayerSkinDrawer.
package net.minecraft;

public final class class_7532 {
    public static void method_44443(class_332 context, class_2960 texture, int x, int y, int size) { context.head(texture, x, y, size); }
}
