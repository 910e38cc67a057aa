/*
 * Draws a client-side panel at the screen's left edge listing the players in a roster, each row
 * showing a 16-pixel head (or a grey square when no skin is found) and the name, both highlighted
 * green while ModBridge reports that player talking. setRoster swaps the whole map reference, and
 * render reads it once per frame into a local.
 */
package com.example.stcore.client;

import com.example.stcore.ModBridge;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_634;
import net.minecraft.class_640;
import net.minecraft.class_7532;

/** The "In the belly" panel, drawn at the left edge of the screen, vertically centred. */
public final class BellyHud {
    private static final int HEAD = 16;
    private static final int ROW_H = 20;

    private BellyHud() {}

    /** uuid -> display name of the players currently swallowed. */
    private static volatile Map<UUID, String> roster = new LinkedHashMap<>();

    /**
     * The given map is stored as is, not copied; an empty map hides the panel.
     */
    public static void setRoster(Map<UUID, String> members) {
        roster = members;
    }

    public static void render(class_332 context, class_310 mc) {
        Map<UUID, String> members = roster;
        // Nothing is drawn when the roster is empty, there is no local player, or options flag
        // field_1842 is set.
        if (members.isEmpty() || mc.field_1724 == null || mc.field_1690.field_1842) return;

        class_634 handler = mc.method_1562();
        if (handler == null) return;

        int count = members.size();
        int x = 6;
        // Centres the rows vertically, e.g. scaled height 240 with 3 members gives y = 120 - 30 =
        // 90, title at 78.
        int y = mc.method_22683().method_4502() / 2 - (count * ROW_H) / 2;

        context.method_51439(mc.field_1772,
                class_2561.method_43470("In the belly").method_27695(class_124.field_1080, class_124.field_1056),
                x, y - 12, 0xFFFFFFFF, true);

        for (Map.Entry<UUID, String> e : members.entrySet()) {
            UUID id = e.getKey();
            String name = e.getValue();
            boolean talking = ModBridge.isTalking(id);
            if (talking) {
                // The green square is drawn first and 2 pixels larger on each side, so the head
                // covers its middle and leaves a border.
                context.method_25294(x - 2, y - 2, x + HEAD + 2, y + HEAD + 2, 0xFF55FF55);
            }
            class_2960 skin = skinFor(handler, id);
            if (skin != null) {
                class_7532.method_44443(context, skin, x, y, HEAD);
            } else {
                context.method_25294(x, y, x + HEAD, y + HEAD, 0xFF3A3A3A);
            }
            if (name != null && !name.isEmpty()) {
                int color = talking ? 0xFF55FF55 : 0xFFBFBFBF;
                context.method_51433(mc.field_1772, name, x + HEAD + 4, y + 4, color, true);
            }
            y += ROW_H;
        }
    }

    /**
     * Returns null when the player-list entry is absent or the skin lookup throws, so render falls
     * back to the grey square.
     */
    private static class_2960 skinFor(class_634 handler, UUID id) {
        class_640 entry = handler.method_2871(id);
        if (entry == null) return null;
        try {
            return entry.method_52810().comp_1626();
        } catch (Throwable t) {
            return null;
        }
    }
}
