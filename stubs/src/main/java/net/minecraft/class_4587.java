// Stand-in for Minecraft's MatrixStack (translation only).
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

public class class_4587 {
    private final Deque<float[]> stack = new ArrayDeque<>(List.of(new float[2]));

    public void method_22903() { stack.push(stack.peek().clone()); }
    public void method_22909() { stack.pop(); }

    /**
     * z is dropped, unlike Minecraft's full 3D transform.
     */
    public void method_46416(float x, float y, float z) {
        stack.peek()[0] += x;
        stack.peek()[1] += y;
    }

    String at(int x, int y) { return (int) (x + stack.peek()[0]) + "," + (int) (y + stack.peek()[1]); }
}
