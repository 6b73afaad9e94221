/*
 * Action that resets the panel's table view and then refreshes the panel, so the refresh starts
 * from a reset table.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RefreshAction11 implements ActionListener
{
    private PeriodSelectionPanel panel;
    
    RefreshAction11(final PeriodSelectionPanel panel) {
        this.panel = panel;
    }
    
    public final void actionPerformed(final ActionEvent actionEvent) {
        this.panel.tableView.reset();
        this.panel.refresh();
    }
}
