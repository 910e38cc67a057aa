// Stand-in for Minecraft's MathHelper.
package net.minecraft;

public final class class_3532 {
    public static int method_15353(float r, float g, float b) { return (int) (r * 255) << 16 | (int) (g * 255) << 8 | (int) (b * 255); }
    public static float method_16439(float delta, float start, float end) { return start + delta * (end - start); }
}
