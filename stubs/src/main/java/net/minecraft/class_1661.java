// Stand-in for Minecraft's PlayerInventory: 36 main slots.
package net.minecraft;

public class class_1661 {
    public final class_2371<class_1799> field_7547 = new class_2371<>(36, class_1799.field_8037);

    /**
     * Unlike Minecraft, this never merges into matching stacks; the whole stack goes into the
     * first empty slot.
     */
    public boolean method_7394(class_1799 stack) {
        for (int i = 0; i < field_7547.size(); i++)
            if (field_7547.get(i).method_7960()) {
                field_7547.set(i, stack);
                return true;
            }
        return false;
    }
}
