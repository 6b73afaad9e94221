/*
 * Refresh callback that writes the progress value into the panel's status label as a whole-number
 * percentage, or the no-progress text while the cell has no value.
 */
package unnamed;

import portal.publishers.ValueCell;

final class ProgressLabelUpdater implements Refreshable2
{
    private ValueCell value;
    private PeriodSelectionPanel panel;
    
    ProgressLabelUpdater(final PeriodSelectionPanel panel, final ValueCell value) {
        this.panel = panel;
        this.value = value;
    }
    
    public final void refresh() {
        if (this.value.hasValue()) {
            this.panel.statusLabel.setText(Strings.PROGRESS_PREFIX.format(new String[0]) + " " + ((Decimal)this.value.getValue()).intValue() + " %");
        }
        else {
            this.panel.statusLabel.setText(Strings.PROGRESS_NONE.format(new String[0]));
        }
    }
}
