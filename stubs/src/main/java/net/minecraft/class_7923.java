// Stand-in for Minecraft's Registries.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_7923 {
    public static final class_7922<class_1792> field_41178 = new class_7922<>() {
        private final Map<class_2960, class_1792> entries = new HashMap<>();

        @Override
        public void add(class_2960 id, class_1792 entry) {
            if (entries.putIfAbsent(id, entry) != null) throw new IllegalStateException("Duplicate registration " + id);
        }

        // Unknown ids give null; Minecraft's item registry gives air.
        @Override public class_1792 method_10223(class_2960 id) { return entries.get(id); }
    };
}
