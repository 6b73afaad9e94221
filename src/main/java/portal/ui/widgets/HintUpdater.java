package portal.ui.widgets;

import portal.publishers.ValueCell;

import unnamed.Refreshable2;

/**
 * Puts the text of a string cell on the owner's label once it is settled.
 */
final class HintUpdater implements Refreshable2 {
    private LabelWidget2 owner;
    private ValueCell text;

    HintUpdater(LabelWidget2 owner, ValueCell text) {
        this.owner = owner;
        this.text = text;
    }

    public final void refresh() {
        if (this.text.isSettled()) {
            this.owner.label.setText((String) this.text.getValue());
        }
    }
}
