/*
 * Swaps the form's titleLabel and innerPanel: while the visibility cell is settled and true, the
 * inner panel shows and the title hides; otherwise, including before the cell settles, the title
 * shows and the inner panel hides.
 */
package wmt.common.gui.views;

import portal.publishers.ValueCell;
import unnamed.Refreshable2;

final class VisibilityToggleListener implements Refreshable2 {
    private PortSettingsPanel form;
    private ValueCell visibilityBus;

    public final void refresh() {
        boolean visible = this.visibilityBus.isSettled() && (Boolean)this.visibilityBus.getValue();
        this.form.titleLabel.setVisible(!visible);
        this.form.innerPanel.setVisible(visible);
    }

    VisibilityToggleListener(PortSettingsPanel portSettingsPanel, ValueCell visibilityBus) {
        this.form = portSettingsPanel;
        this.visibilityBus = visibilityBus;
    }
}
