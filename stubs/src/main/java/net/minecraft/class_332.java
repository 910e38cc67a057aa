// Stand-in for Minecraft's DrawContext: records each draw.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public final List<String> drawn = new ArrayList<>();
    private final class_4587 matrices = new class_4587();

    public int method_51439(class_327 textRenderer, class_2561 text, int x, int y, int color, boolean shadow) {
        return method_51433(textRenderer, text.getString(), x, y, color, shadow);
    }

    public int method_51433(class_327 textRenderer, String text, int x, int y, int color, boolean shadow) {
        drawn.add(String.format("text \"%s\" at %s colour %08X", text, matrices.at(x, y), color));
        // Six per character, not real glyph widths.
        return x + text.length() * 6;
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) { drawn.add(String.format("fill %s to %s colour %08X", matrices.at(x1, y1), matrices.at(x2, y2), color)); }
    public void head(class_2960 texture, int x, int y, int size) { drawn.add("head " + texture + " at " + matrices.at(x, y) + " size " + size); }
    public class_4587 method_51448() { return matrices; }
    /**
     * Fixed at 320; Minecraft returns the current scaled window width.
     */
    public int method_51421() { return 320; }
}
