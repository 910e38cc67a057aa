// Stand-in for WatheExtended's ConfigHelper.
package cat.rezelyn.watheextended.api.hml;

import java.util.ArrayList;
import java.util.List;

public final class ConfigHelper {
    public static int modifierMaximum;
    public static final List<String> DISABLED_ROLES = new ArrayList<>();

    public static void setModifierMaximum(int maximum) { modifierMaximum = maximum; }
    public static List<String> getDisabledRoles() { return List.copyOf(DISABLED_ROLES); }
}
