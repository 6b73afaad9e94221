package portal.ui.widgets;

import portal.publishers.ValueCell;

import unnamed.LabelFormatter;

/**
 * A live value field with a label; the live data label under the name its callers use.
 */
public final class LabeledValue extends LiveDataLabel {
    public LabeledValue(LabelFormatter label, LabelFormatter tooltip) {
        super(label, tooltip);
    }

    public LabeledValue(String label, String tooltip) {
        super(tooltip);
        if (label != null) {
            this.label.setText(label);
        }
    }

    /**
     * The visible and flag cells may be null.
     */
    public final void bind(ValueCell value, ValueCell visible, ValueCell flag) {
        bindSources(value, visible, flag);
    }
}
