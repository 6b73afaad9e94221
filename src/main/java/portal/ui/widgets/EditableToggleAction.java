/*
 * Makes the combo editable unless the editable cell has settled to true; an unsettled cell leaves
 * it editable.
 */
package portal.ui.widgets;

import unnamed.Refreshable2;

final class EditableToggleAction
implements Refreshable2 {
    private DecimalRangeWidget owner;

    EditableToggleAction(final DecimalRangeWidget owner) {
        this.owner = owner;
    }

    @Override
    public final void refresh() {
        this.owner.comboBox.setEditable(!this.owner.editable.isSettled() || (this.owner.editable.isSettled() && !(boolean)this.owner.editable.getValue()));
    }
}
