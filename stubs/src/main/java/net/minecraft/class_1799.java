// Stand-in for Minecraft's ItemStack.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null);
    private final class_1792 item;
    private int count;
    private final Map<class_9331<?>, Object> components = new HashMap<>();

    public class_1799(class_1935 item) {
        this.item = item == null ? null : item.method_8389();
        count = item == null ? 0 : 1;
    }

    /**
     * An empty stack gives null here; Minecraft gives the air item.
     */
    public class_1792 method_7909() { return method_7960() ? null : item; }
    public boolean method_31574(class_1792 item) { return method_7909() == item; }
    public boolean method_7960() { return item == null || count <= 0; }
    public int method_7947() { return count; }
    public void method_7934(int amount) { count = Math.max(0, count - amount); }

    @SuppressWarnings("unchecked")
    public <T> T method_57825(class_9331<? extends T> type, T fallback) { return (T) components.getOrDefault(type, fallback); }
    public <T> void method_57379(class_9331<? super T> type, T value) { components.put(type, value); }
}
