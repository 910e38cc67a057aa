/*
 * Registers four roles with WatheRoles and one announcement text per role, all from static field
 * initializers that run in source order when the class is first initialized. Nothing is registered
 * until code calls init() or reads a non-constant field.
 */
package com.example.stcore;

import dev.doctor4t.wathe.api.Role;
import dev.doctor4t.wathe.api.WatheRoles;
import dev.doctor4t.wathe.client.gui.RoleAnnouncementTexts;
import dev.doctor4t.wathe.game.GameConstants;

/** Registration of the cult roles (Cultist, Idol, Zealot, Medium) and their
 *  role announcement texts. */
public class CultRoles {
    /**
     * These ints are compile-time constants, so other classes reading them do not initialize
     * CultRoles or run any registration.
     */
    public static final int CULTIST_COLOR = 0x7B2FBE;
    public static final int IDOL_COLOR = 0xE5C11B;
    public static final int ZEALOT_COLOR = 0x8B0000;
    public static final int MEDIUM_COLOR = 0x9B59B6;

    public static final Role CULTIST = WatheRoles.registerRole(new Role(
            CultistMod.id("cultist"), CULTIST_COLOR, false, false, Role.MoodType.REAL,
            GameConstants.getInTicks(0, 10), false));

    /**
     * Unlike the others, Idol passes true as its fourth argument, MoodType.FAKE, -1 instead of a
     * getInTicks value, and true last.
     */
    public static final Role IDOL = WatheRoles.registerRole(new Role(
            CultistMod.id("idol"), IDOL_COLOR, false, true, Role.MoodType.FAKE, -1, true));

    /**
     * Apart from id and color, matches Cultist argument for argument.
     */
    public static final Role ZEALOT = WatheRoles.registerRole(new Role(
            CultistMod.id("zealot"), ZEALOT_COLOR, false, false, Role.MoodType.REAL,
            GameConstants.getInTicks(0, 10), false));

    /**
     * Apart from id and color, differs from Cultist only in its third argument being true.
     */
    public static final Role MEDIUM = WatheRoles.registerRole(new Role(
            CultistMod.id("medium"), MEDIUM_COLOR, true, false, Role.MoodType.REAL,
            GameConstants.getInTicks(0, 10), false));

    /**
     * Announcement texts are keyed by the bare role name rather than the namespaced id, and reuse
     * the role's color constant.
     */
    public static final RoleAnnouncementTexts.RoleAnnouncementText CULTIST_ANNOUNCEMENT =
            RoleAnnouncementTexts.registerRoleAnnouncementText(new RoleAnnouncementTexts.RoleAnnouncementText("cultist", CULTIST_COLOR));
    public static final RoleAnnouncementTexts.RoleAnnouncementText IDOL_ANNOUNCEMENT =
            RoleAnnouncementTexts.registerRoleAnnouncementText(new RoleAnnouncementTexts.RoleAnnouncementText("idol", IDOL_COLOR));
    public static final RoleAnnouncementTexts.RoleAnnouncementText ZEALOT_ANNOUNCEMENT =
            RoleAnnouncementTexts.registerRoleAnnouncementText(new RoleAnnouncementTexts.RoleAnnouncementText("zealot", ZEALOT_COLOR));
    public static final RoleAnnouncementTexts.RoleAnnouncementText MEDIUM_ANNOUNCEMENT =
            RoleAnnouncementTexts.registerRoleAnnouncementText(new RoleAnnouncementTexts.RoleAnnouncementText("medium", MEDIUM_COLOR));

    /**
     * Empty: calling it forces class initialization, which runs every registration above exactly
     * once.
     */
    public static void init() {}
}
