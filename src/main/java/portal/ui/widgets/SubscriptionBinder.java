package portal.ui.widgets;

import javax.swing.JComponent;

import portal.publishers.Stateful;
import portal.publishers.ValueCell;

import unnamed.Refreshable2;

import wmt.common.gui.views.ToggleGroupPanel;

/**
 * Binds a callback to cells while its component shows; the helper under the name its callers use.
 */
public final class SubscriptionBinder extends WidgetUpdateHelper {
    /**
     * A callback that enables the components once the flag is settled, with the operand's
     * message as tooltip.
     */
    public static Refreshable2 createEnabler(Stateful flag, ValueCell operand, ToggleGroupPanel panel, JComponent[] components) {
        return createCallback(flag, operand, panel, components);
    }
}
