/*
 * Refresh callback that shows the component only when the model's second-level rules hold a value
 * and contain at least one row, and hides it otherwise.
 */
package unnamed;

import javax.swing.JComponent;

final class VisibilityBinder implements Refreshable2
{
    private JComponent component;

    private AlarmLevelModel refreshVisibility;

    VisibilityBinder (HelpPanelBuilder builder, AlarmLevelModel model, JComponent component) {
        this.refreshVisibility = model;
        this.component         = component;
    }

    public final void refresh () {
        boolean visible = refreshVisibility.getSecondLevelRules().hasValue();
        visible = visible && refreshVisibility.getSecondLevelRules().size2() > 0;

        component.setVisible (visible);
    }
}
