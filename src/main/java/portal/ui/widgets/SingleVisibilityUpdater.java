/*
 * Shows the components only while a Boolean cell is settled and true.
 */
package portal.ui.widgets;

import java.awt.Component;

final class SingleVisibilityUpdater implements unnamed.Refreshable2 {
    private portal.publishers.ValueCell condition;
    private Component[] components;

    SingleVisibilityUpdater(ComponentGroupBinder owner, portal.publishers.ValueCell condition, Component[] components) {
        this.condition = condition;
        this.components = components;
    }

    public final void refresh() {
        boolean visible;
        try {
            visible = condition.isSettled() && (Boolean) condition.getValue();
        } catch (Throwable e) {
            for (Component component : components) {
                component.setVisible(false);
            }
            throw e;
        }
        for (Component component : components) {
            component.setVisible(visible);
        }
    }
}
