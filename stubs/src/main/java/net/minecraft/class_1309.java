// Stand-in for Minecraft's LivingEntity.
package net.minecraft;

public abstract class class_1309 extends class_1297 {
    public float health = 20;

    protected class_1309(class_1937 world) { super(world); }

    /**
     * Always empty; Minecraft returns the stack in that hand.
     */
    public class_1799 method_5998(class_1268 hand) { return class_1799.field_8037; }
    public void method_6033(float health) { this.health = Math.min(health, method_6063()); }
    public float method_6063() { return 20; }

    public class_1799 method_18866(class_1937 world, class_1799 stack, class_4174 food) {
        stack.method_7934(1);
        return stack;
    }
}
