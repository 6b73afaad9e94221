package portal.ui.widgets;

import portal.publishers.ValueCell;

import unnamed.OptionalText;
import unnamed.Refreshable2;

/**
 * Shows the owner's value, formatted, while both the value and its validator are settled and the
 * validator holds a present text; otherwise the label goes back to its disabled "..." state. The
 * validator's text is the tooltip.
 */
final class ValidatedLabelUpdater implements Refreshable2 {
    private LabelWidget2 owner;
    private ValueCell value;
    private ValueCell validator;

    ValidatedLabelUpdater(LabelWidget2 owner, ValueCell value, ValueCell validator) {
        this.owner = owner;
        this.value = value;
        this.validator = validator;
    }

    public final void refresh() {
        if (!this.value.isSettled() || !this.validator.isSettled()) {
            this.owner.resetLabel();
            return;
        }
        OptionalText check = (OptionalText) this.validator.getValue();
        this.owner.label.setToolTipText(check.getValue().length() == 0 ? null : check.getValue());
        if (!check.isPresent()) {
            this.owner.resetLabel();
            return;
        }
        this.owner.label.setText(this.owner.format.format(this.value.getValue()));
        this.owner.panel.setComponentEnabled(this.owner.label, true);
    }
}
