/*
 * Shows or hides the editors of the form's first two channelButtons together: both are visible
 * only while the flag cell is settled and holds true, and an unsettled cell hides both.
 */
package wmt.common.gui.views;

import portal.publishers.ValueCell;
import unnamed.Refreshable2;

final class PairVisibilityListener implements Refreshable2 {
    private BusConfigurationPanel form;
    private ValueCell flagBus;

    public final void refresh() {
        boolean bl = this.flagBus.isSettled() && (Boolean)this.flagBus.getValue() != false;
        this.form.channelButtons[0].getEditorComponent().setVisible(bl);
        this.form.channelButtons[1].getEditorComponent().setVisible(bl);
    }

    PairVisibilityListener(BusConfigurationPanel busConfigurationPanel, ValueCell flagBus) {
        this.form = busConfigurationPanel;
        this.flagBus = flagBus;
    }
}
