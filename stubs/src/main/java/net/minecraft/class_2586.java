// Stand-in for Minecraft's BlockEntity.
package net.minecraft;

public abstract class class_2586 {
    /** One world tick passes. */
    public void tick() {}
}
