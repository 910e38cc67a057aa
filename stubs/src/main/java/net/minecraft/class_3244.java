// Stand-in for Minecraft's ServerPlayNetworkHandler: records every packet and payload sent to the player.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3244 {
    public class_3222 field_14140;
    public final List<Object> sent = new ArrayList<>();

    public class_3244(class_3222 player) { field_14140 = player; }

    /**
     * Records and prints the packet instead of sending it over a connection.
     */
    public void method_14364(class_2596<?> packet) {
        sent.add(packet);
        field_14140.show(packet.toString());
    }
}
