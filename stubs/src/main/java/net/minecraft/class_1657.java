// Stand-in for Minecraft's PlayerEntity.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public abstract class class_1657 extends class_1309 {
    public final GameProfile profile;
    private final class_1661 inventory = new class_1661();
    private final class_1796 cooldowns = new class_1796();
    private final class_1702 hunger = new class_1702();

    protected class_1657(class_1937 world, GameProfile profile) {
        super(world);
        this.profile = profile;
        uuid = profile.getId();
    }

    public void method_7353(class_2561 message, boolean overlay) {}
    public boolean method_7270(class_1799 stack) { return inventory.method_7394(stack); }
    public void method_17356(class_3414 sound, class_3419 category, float volume, float pitch) {}
    public class_1661 method_31548() { return inventory; }
    public class_1796 method_7357() { return cooldowns; }
    public class_1702 method_7344() { return hunger; }

    /**
     * Unlike Minecraft, the main hand is always slot 0 rather than the selected hotbar slot, and
     * the off hand is always empty.
     */
    @Override
    public class_1799 method_5998(class_1268 hand) { return hand == class_1268.field_5808 ? inventory.field_7547.get(0) : class_1799.field_8037; }

    @Override public class_2561 method_5477() { return class_2561.method_43470(profile.getName()); }
    @Override public class_2561 method_5476() { return method_5477(); }
}
