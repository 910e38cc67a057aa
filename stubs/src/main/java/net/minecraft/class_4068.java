// Stand-in for Minecraft's Drawable.
package net.minecraft;

public interface class_4068 {}
