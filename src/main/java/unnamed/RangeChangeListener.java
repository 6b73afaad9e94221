/*
 * Each time the dialog's range spinner changes, copies the range of its current RangeSelection
 * into the dialog's range cell, so the cell follows the spinner.
 */
package unnamed;

import javax.swing.JSpinner;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class RangeChangeListener
        implements ChangeListener
{
    private CircuitConnectionDialog dialog;

    RangeChangeListener(CircuitConnectionDialog dialog)
    {
        this.dialog = dialog;
    }

    public final void stateChanged(ChangeEvent e)
    {
        JSpinner spinner = this.dialog.rangeSpinner;

        // The spinner model must hold a RangeSelection; any other value throws ClassCastException.
        RangeSelection selection = (RangeSelection)spinner.getModel().getValue();

        this.dialog.rangeCell.setValue(selection.getRange());
    }
}
