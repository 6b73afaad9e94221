/*
 * Edits the time of a ZonedDate with an "HH:mm" spinner and keeps it in step with a bound value
 * cell. Spinner changes go to pushValue, which writes the model's date into the cell. Cell changes
 * go to refreshFromValue, which sets the enabled state, the display time zone and the model's
 * date. Both set the updating flag around their writes and skip work while it is set. A write
 * caused inside one therefore does not bounce back through the other. bind must run before
 * refreshFromValue can be used, because refreshFromValue reads valueSource without a null check.
 */
package portal.ui.widgets;

import java.awt.BorderLayout;
import java.util.Date;
import java.util.TimeZone;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JSpinner;

import portal.publishers.ConstantBinding;
import portal.publishers.Subscribable;
import portal.publishers.ValueCell;

import unnamed.ValidatingSpinner;
import unnamed.LabelFormatter;
import unnamed.DateRangeSpinnerModel;

import wmt.common.framework.ZonedDate;

public final class ZonedDateSpinnerView implements ComponentHolder {

    // Model fields

    DateRangeSpinnerModel timeModel = new DateRangeSpinnerModel(new ZonedDate(new Date(0L),
            TimeZone.getDefault()));

    // View fields

    ValidatingSpinner spinnerModel = new ValidatingSpinner(this.timeModel);
    JSpinner.DateEditor editor = new JSpinner.DateEditor(this.spinnerModel, "HH:mm");
    final JLabel label = new JLabel();
    private final wmt.common.gui.views.ToggleGroupPanel panel = new wmt.common.gui.views.ToggleGroupPanel(new BorderLayout());
    private final EnablePanel contentWrapper = new EnablePanel(this.panel);

    // Update

    final WidgetUpdateHelper loader = new WidgetUpdateHelper();
    /**
     * Enabled by default until bind supplies an enabled cell.
     */
    ValueCell enabledSource = ConstantBinding.TRUE;
    ValueCell valueSource;
    /**
     * Re-entry guard shared by pushValue and refreshFromValue.
     */
    boolean updating = false;

    public ZonedDateSpinnerView(LabelFormatter labelFormatter, char mnemonic) {
        this.panel.add(this.spinnerModel, "Center");
        this.editor.getTextField().setColumns(6);
        this.label.setText(labelFormatter.format(new String[0]));
        this.label.setLabelFor(this.spinnerModel);
        this.label.setDisplayedMnemonic(mnemonic);
        this.spinnerModel.setEditor(this.editor);
        this.timeModel.addChangeListener(new ChangeRefreshListener(this));
        this.spinnerModel.addValidator(new NoOpListener(this));
    }

    public final JComponent getLabelComponent() {
        return this.label;
    }

    public final void bind(ValueCell valueSource, ValueCell enabledSource) {
        this.spinnerModel.refresh();
        // pushValue runs before the new cells are stored. On the first bind valueSource is null
        // and nothing is written; on a later bind the spinner's date goes to the earlier cell.
        pushValue();
        this.enabledSource = enabledSource;
        this.valueSource = valueSource;
        WidgetUpdateHelper loader = this.loader;
        Subscribable[] sources = {this.valueSource, this.enabledSource};
        loader.attachAll(sources, this.contentWrapper.getComponent(), new ValueRefreshAction(this));
    }

    final void pushValue() {
        ZonedDate zonedDate = this.timeModel.getDateRange();
        // Skipped during refreshFromValue's own update, and while the cell is unsettled.
        if (!this.updating && this.valueSource != null) {
            this.updating = true;
            try {
                if (this.valueSource.isSettled()) {
                    this.valueSource.setValue(zonedDate);
                }
            } finally {
                this.updating = false;
            }
        }
    }

    // Applies the enabled state and the bound value to the spinner
    void refreshFromValue() {
        // The spinner is enabled only when the loader reports all sources enabled and the enabled
        // cell holds true.
        boolean enabled = this.loader.allEnabled() && (Boolean) this.enabledSource.getValue();
        this.label.setEnabled(enabled);
        this.spinnerModel.setEnabled(enabled);
        if (this.valueSource.isSettled() && !this.updating) {
            ZonedDate zonedDate = (ZonedDate) this.valueSource.getValue();
            this.updating = true;
            try {
                // The format's zone is set before the date, so "HH:mm" shows the time in the
                // value's own zone rather than the default one.
                this.editor.getFormat().setTimeZone(zonedDate.getTimeZone());
                this.timeModel.setDateRange(zonedDate);
            } finally {
                this.updating = false;
            }
        }
    }

    public final JComponent getEditorComponent() {
        return this.contentWrapper.getComponent();
    }
}
