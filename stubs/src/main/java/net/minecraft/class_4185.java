// Stand-in for Minecraft's ButtonWidget.
package net.minecraft;

public abstract class class_4185 implements class_364, class_4068, class_6379 {
    public final int x, y;

    protected class_4185(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public abstract void method_25306();
}
