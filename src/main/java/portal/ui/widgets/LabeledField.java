package portal.ui.widgets;

import portal.publishers.ValueCell;

import unnamed.LabelFormatter;

/**
 * A live value field with a label; the live data label under the name its callers use.
 */
public final class LabeledField extends LiveDataLabel {
    public LabeledField(LabelFormatter label, LabelFormatter tooltip) {
        super(label, tooltip);
    }

    public LabeledField(String tooltip) {
        super(tooltip);
    }

    public final void setSource(ValueCell source) {
        bindSources(source, null, null);
    }
}
