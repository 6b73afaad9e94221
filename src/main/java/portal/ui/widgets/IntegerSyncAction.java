/*
 * On refresh, copies the settled integer cell into the text field; an unsettled cell leaves the
 * field unchanged.
 */
package portal.ui.widgets;

import unnamed.Refreshable2;

final class IntegerSyncAction
implements Refreshable2 {
    private TextFieldWidget owner;

    IntegerSyncAction(final TextFieldWidget owner) {
        this.owner = owner;
    }

    @Override
    public final void refresh() {
        if (this.owner.intCell.isSettled()) {
            this.owner.textField.setIntValue((int)this.owner.intCell.getValue());
        }
    }
}
