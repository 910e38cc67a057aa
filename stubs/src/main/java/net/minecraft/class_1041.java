// Stand-in for Minecraft's Window.
package net.minecraft;

public class class_1041 {
    /**
     * Fixed here; in Minecraft it follows the window size.
     */
    public int method_4502() { return 240; }
}
