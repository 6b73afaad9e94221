package portal.ui.widgets;

import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JSpinner;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import portal.publishers.Subscribable;
import portal.publishers.ValueCell;

import unnamed.Decimal;
import unnamed.TreeDebugWindow;

import wmt.common.gui.utilities.PortalLookAndFeel;

/**
 * A spinner of a time of day in seconds, shown as HH:MM and stepped by a minute, bound to a
 * decimal cell and an enabled flag.
 */
public final class SpinnerWidget implements ComponentHolder, ChangeListener {
    final TimeSpinnerModel spinnerModel = new TimeSpinnerModel(this);
    final JSpinner spinner = new JSpinner(this.spinnerModel);
    final WidgetUpdateHelper helper = new WidgetUpdateHelper();
    ValueCell spinnerValue;
    boolean updating;

    public SpinnerWidget() {
        ((JSpinner.DefaultEditor) this.spinner.getEditor()).getTextField().setFormatterFactory(new TimeFormatterFactory(this));
        this.spinnerModel.addChangeListener(this);
        this.spinner.setEnabled(false);
    }

    /**
     * Call once: every call adds another binding.
     */
    public final void bind(ValueCell value, ValueCell enabled) {
        this.spinnerValue = value;
        this.helper.attachAll(new Subscribable[]{value, enabled}, this.spinner, new SpinnerSyncListener(this, enabled));
        TreeDebugWindow.showInspector(this.spinner, value, enabled);
    }

    public final JComponent getEditorComponent() {
        return this.spinner;
    }

    public final JComponent getComponent() {
        return this.spinner;
    }

    public final void stateChanged(ChangeEvent event) {
        refresh();
    }

    /**
     * Writes a value the user spun or typed to the bound cell; a value copied in from the cell is
     * not written back.
     */
    final void refresh() {
        if (this.updating || this.spinnerValue == null) {
            return;
        }
        try {
            this.updating = true;
            this.spinnerValue.setValue(new Decimal(((Integer) this.spinnerModel.getValue()).intValue()));
            updateState(true);
        } finally {
            this.updating = false;
        }
    }

    /**
     * Shows the text in the normal colour while it holds a valid time, else in the error colour.
     */
    final void updateState(boolean valid) {
        JFormattedTextField field = ((JSpinner.DefaultEditor) this.spinner.getEditor()).getTextField();
        field.setForeground(valid ? null : PortalLookAndFeel.errorColor);
    }
}
