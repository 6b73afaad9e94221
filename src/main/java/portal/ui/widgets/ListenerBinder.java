package portal.ui.widgets;

import javax.swing.JComponent;

import portal.publishers.ValueCell;

/**
 * Binds a callback to cells while its component shows; the helper under the name its callers use.
 */
public final class ListenerBinder extends WidgetUpdateHelper {
    /**
     * Enables the component and the others while the flag is true.
     */
    public final void bindEnabled(ValueCell flag, JComponent component, JComponent[] others) {
        attachWithChildren(flag, component, others);
    }
}
