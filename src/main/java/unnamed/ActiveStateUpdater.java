/*
 * Refresh callback that, once every part of the panel's data source is valid, binds the title
 * widget to a newly built publisher and disables the widget when the user account has a name and
 * all flags.
 */
package unnamed;

import portal.publishers.ValueCell;

final class ActiveStateUpdater implements Refreshable2
{
    private PeriodSelectionPanel panel;
    
    ActiveStateUpdater(final PeriodSelectionPanel panel) {
        this.panel = panel;
    }
    
    public final void refresh() {
        if (TableCell.allValid(this.panel.dataSource.getParts())) {
            final ValueCell cell = this.panel.dataSource.buildPublisher();
            this.panel.titleWidget.bind(cell);
            if (wmt.common.app.UserAccount.create().hasName() && wmt.common.app.UserAccount.create().hasAllFlags()) {
                this.panel.titleWidget.setEnabled(Boolean.FALSE.booleanValue());
            }
        }
    }
}
