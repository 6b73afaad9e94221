package unnamed;

import javax.swing.JComponent;

/**
 * Shows the component only while the first-level rules are loaded and hold at least one rule.
 */
final class VisibilityUpdater2 implements Refreshable2
{
    private JComponent component;

    private AlarmLevelModel model;

    VisibilityUpdater2 (HelpPanelBuilder builder, AlarmLevelModel model, JComponent component) {
        this.model     = model;
        this.component = component;
    }

    public final void refresh () {
        boolean visible = model.getFirstLevelRules().hasValue();
        visible = visible && model.getFirstLevelRules().size2() > 0;

        component.setVisible (visible);
    }
}
