/*
 * Adds the form's tabContent to its tabs pane or removes it, following a Boolean cell, and does
 * nothing until the cell has settled.
 */
package wmt.common.gui.views;

import portal.publishers.ValueCell;
import unnamed.Refreshable2;

final class TabVisibilityListener implements Refreshable2 {
    private BusConfigurationPanel form;
    private ValueCell enabledBus;

    public final void refresh() {
        if (!this.enabledBus.isSettled()) {
            return;
        }
        try {
            if (!((Boolean)this.enabledBus.getValue()).booleanValue()) {
                this.form.tabs.remove(this.form.tabContent);
                return;
            }
            // The add is skipped when a tab with the form's title already exists, so repeated true
            // refreshes never create a duplicate tab.
            if (this.form.tabs.indexOfTab(BusConfigurationPanel.title) != -1) {
                return;
            }
            this.form.tabs.addTab(BusConfigurationPanel.title, this.form.tabContent);
        }
        catch (ClassCastException e) {
            this.form.tabs.remove(this.form.tabContent);
        }
    }

    TabVisibilityListener(BusConfigurationPanel busConfigurationPanel, ValueCell enabledBus) {
        this.form = busConfigurationPanel;
        this.enabledBus = enabledBus;
    }
}
