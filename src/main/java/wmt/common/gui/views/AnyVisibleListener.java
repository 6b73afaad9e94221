/*
 * Keeps the form's pageBar shown while at least one of three Boolean cells is settled and true,
 * and re-checks all three on each refresh.
 */
package wmt.common.gui.views;

import portal.publishers.ValueCell;
import unnamed.Refreshable2;

final class AnyVisibleListener implements Refreshable2 {
    private BusConfigurationPanel form;
    private ValueCell firstFlagBus;
    private ValueCell secondFlagBus;
    private ValueCell thirdFlagBus;

    public final void refresh() {
        // A cell that has not settled counts as false, so the bar stays hidden until some cell
        // settles to true; the || chain stops at the first true cell.
        if (this.firstFlagBus.isSettled() && (Boolean)this.firstFlagBus.getValue() != false || this.secondFlagBus.isSettled() && (Boolean)this.secondFlagBus.getValue() != false || this.thirdFlagBus.isSettled() && (Boolean)this.thirdFlagBus.getValue() != false) {
            this.form.pageBar.setVisible(true);
            return;
        }
        this.form.pageBar.setVisible(false);
    }

    AnyVisibleListener(BusConfigurationPanel busConfigurationPanel, ValueCell firstFlagBus, ValueCell secondFlagBus, ValueCell thirdFlagBus) {
        this.form = busConfigurationPanel;
        this.firstFlagBus = firstFlagBus;
        this.secondFlagBus = secondFlagBus;
        this.thirdFlagBus = thirdFlagBus;
    }
}
