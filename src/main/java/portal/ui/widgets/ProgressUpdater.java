/*
 * Draws two settled number cells and a text cell onto the owner's progress bar, with the larger
 * number as the maximum. When any cell is unsettled, it resets the owner instead.
 */
package portal.ui.widgets;

import java.awt.Color;

import portal.publishers.ValueCell;

import unnamed.Decimal;
import unnamed.Refreshable2;

import wmt.common.gui.utilities.PortalLookAndFeel;

final class ProgressUpdater implements Refreshable2 {
    private ValueCell minBinding;
    private ValueCell maxBinding;
    private ValueCell textBinding;
    private ProgressPanel owner;

    ProgressUpdater(ProgressPanel owner, ValueCell minBinding, ValueCell maxBinding, ValueCell textBinding) {
        this.owner = owner;
        this.minBinding = minBinding;
        this.maxBinding = maxBinding;
        this.textBinding = textBinding;
    }

    public final void refresh() {
        if (minBinding.isSettled() && maxBinding.isSettled() && textBinding.isSettled()) {
            int min = ((Decimal)this.minBinding.getValue()).intValue();
            int max = ((Decimal)this.maxBinding.getValue()).intValue();
            // Normal order sets maximum to max and value to min, with the panel's background and
            // the PrimaryOne foreground. When min is greater than max, the two are swapped and the
            // background turns pink: min 7 and max 5 give maximum 7, value 5.
            if (min <= max) {
                owner.progressBar.setMaximum(max);
                owner.progressBar.setValue(min);
                owner.progressBar.setBackground(owner.panel.getBackground());
                owner.progressBar.setForeground(PortalLookAndFeel.getColor("PrimaryOne"));
            }
            else {
                owner.progressBar.setMaximum(min);
                owner.progressBar.setValue(max);
                owner.progressBar.setBackground(Color.pink);
            }
            // Both branches enable the label and set the bar's text from the text cell.
            owner.label.setEnabled(true);
            owner.progressBar.setString((String)this.textBinding.getValue());
            return;
        }
        owner.reset();
    }
}
