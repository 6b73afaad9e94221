/*
 * Shows one of two component groups according to a Boolean cell. Primary components are visible
 * only when the cell is settled and false, and secondary components only when it is settled and
 * true. While the cell is unsettled, both groups are hidden.
 */
package portal.ui.widgets;

import java.awt.Component;

final class DualVisibilityUpdater implements unnamed.Refreshable2 {
    private portal.publishers.ValueCell condition;
    private Component[] primaryComponents;
    private Component[] secondaryComponents;

    DualVisibilityUpdater(ComponentGroupBinder owner, portal.publishers.ValueCell condition, Component[] primaryComponents, Component[] secondaryComponents) {
        this.condition = condition;
        this.primaryComponents = primaryComponents;
        this.secondaryComponents = secondaryComponents;
    }

    public final void refresh() {
        boolean visible = false;
        boolean hidden;
        try {
            // Both flags are false while unsettled, so neither group shows then.
            visible = condition.isSettled() && (Boolean) condition.getValue();
            hidden = condition.isSettled() && !(Boolean) condition.getValue();
        } catch (Throwable e) {
            for (Component component : primaryComponents) {
                component.setVisible(false);
            }
            for (Component component : secondaryComponents) {
                component.setVisible(visible);
            }
            throw e;
        }
        for (Component component : primaryComponents) {
            component.setVisible(hidden);
        }
        for (Component component : secondaryComponents) {
            component.setVisible(visible);
        }
    }
}
