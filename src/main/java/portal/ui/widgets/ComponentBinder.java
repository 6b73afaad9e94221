/*
 * Attaches a value cell to the wrapped component through a WidgetUpdateHelper, using a
 * ToolTipUpdater built for that value as the refresh callback.
 */
package portal.ui.widgets;

import javax.swing.JComponent;

public final class ComponentBinder {
    final JComponent component;
    private final WidgetUpdateHelper binder = new WidgetUpdateHelper();

    public ComponentBinder(final JComponent comp) { component = comp; }

    public final void bind(final portal.publishers.ValueCell value) {
        binder.attach(value, 
                             component, new ToolTipUpdater(this, value));
    }
}
