package portal.ui.widgets;

import java.awt.Component;

import javax.swing.JComponent;

import portal.publishers.ValueCell;

/**
 * Shows the components while the cell is true, for as long as the anchor component shows.
 */
public final class VisibilityBinding extends ComponentGroupBinder {
    public VisibilityBinding(ValueCell visible, JComponent anchor, Component... components) {
        attachComponents(visible, anchor, components);
    }
}
