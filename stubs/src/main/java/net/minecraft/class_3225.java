// Stand-in for Minecraft's ServerPlayerInteractionManager.
package net.minecraft;

public class class_3225 {
    public class_1934 gameMode = class_1934.field_9216;

    public class_1934 method_14257() { return gameMode; }
}
