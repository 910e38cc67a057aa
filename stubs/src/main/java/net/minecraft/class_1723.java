// Stand-in for Minecraft's PlayerScreenHandler.
package net.minecraft;

public class class_1723 {}
