/*
 * Toggles a ProtectionType: MEDIUM maps to LARGE, and every other input, including LARGE, SMALL or
 * null, maps to MEDIUM.
 */
package wmt.common.gui.views;

import portal.publishers.ReflectiveInvoker;
import unnamed.ProtectionType;

final class FlipStateFunction implements ReflectiveInvoker {
    public final Object invoke(Object object) {
        ProtectionType protectionType = (ProtectionType)object;
        if (ProtectionType.MEDIUM.equals(protectionType)) {
            return ProtectionType.LARGE;
        }
        return ProtectionType.MEDIUM;
    }

    FlipStateFunction(PortSettingsPanel portSettingsPanel) {
    }
}
