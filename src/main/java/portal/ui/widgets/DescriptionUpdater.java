/*
 * Keeps the owner's label showing the description of the enum value held in the cell, and blanks
 * the label whenever the cell is not settled.
 */
package portal.ui.widgets;

import portal.publishers.ValueCell;

import unnamed.EnumBase;
import unnamed.Refreshable2;

final class DescriptionUpdater implements Refreshable2 {
    private ValueCell publisher;
    private LabelWidget owner;

    DescriptionUpdater(LabelWidget widget, ValueCell cell) {
        this.owner = widget;
        this.publisher = cell;
    }

    public final void refresh() {
        if (this.publisher.isSettled()) {
            this.owner.label.setText(((EnumBase) this.publisher.getValue()).getDescription());
        } else {
            this.owner.label.setText("");
        }
    }
}
