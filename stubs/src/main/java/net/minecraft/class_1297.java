// Stand-in for Minecraft's Entity.
package net.minecraft;

import java.util.UUID;

public abstract class class_1297 {
    protected UUID uuid = UUID.randomUUID();
    public class_1937 world;
    public double x, y, z;
    public float yaw, pitch;

    protected class_1297(class_1937 world) { this.world = world; }

    public UUID method_5667() { return uuid; }
    /**
     * Gives the Java class name here; Minecraft gives the custom name, or else the entity type's
     * name.
     */
    public class_2561 method_5477() { return class_2561.method_43470(getClass().getSimpleName()); }
    public class_2561 method_5476() { return method_5477(); }
    public class_1937 method_37908() { return world; }
    public class_243 method_19538() { return new class_243(x, y, z); }
    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public float method_36454() { return yaw; }
    public float method_36455() { return pitch; }
    public void method_31472() { world.entities.remove(this); }
}
