package portal.ui.widgets;

import portal.publishers.ValueCell;

import unnamed.OptionalText;
import unnamed.Refreshable2;

/**
 * Shows the text cell's value on the owner's label while it is settled, or "..." until then. The
 * status text is the tooltip, and the label is enabled only while the status is present.
 */
final class LabelStatusUpdater implements Refreshable2 {
    private LabelWidget owner;
    private ValueCell text;
    private ValueCell status;

    LabelStatusUpdater(LabelWidget owner, ValueCell text, ValueCell status) {
        this.owner = owner;
        this.text = text;
        this.status = status;
    }

    public final void refresh() {
        if (!this.text.isSettled() || !this.status.isSettled()) {
            this.owner.label.setText("...");
            this.owner.label.setEnabled(false);
            return;
        }
        OptionalText check = (OptionalText) this.status.getValue();
        this.owner.label.setToolTipText(check.getValue().length() == 0 ? null : check.getValue());
        this.owner.label.setText(String.valueOf(this.text.getValue()));
        this.owner.label.setEnabled(check.isPresent());
    }
}
