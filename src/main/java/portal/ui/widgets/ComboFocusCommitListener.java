/*
 * When the combo loses focus and the editable cell has settled to false, rewrites the editor text
 * from the settled selected decimal. The editor then shows the stored value instead of what was
 * typed. If either cell is null, nothing happens.
 */
package portal.ui.widgets;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import unnamed.Decimal;

final class ComboFocusCommitListener
implements FocusListener {
    private DecimalRangeWidget owner;

    ComboFocusCommitListener(final DecimalRangeWidget owner) {
        this.owner = owner;
    }

    @Override
    public final void focusLost(final FocusEvent focusEvent) {
        if (this.owner.editable != null && this.owner.selected != null && this.owner.editable.isSettled() && !(boolean)this.owner.editable.getValue() && this.owner.selected.isSettled()) {
            this.owner.comboBox.getTextEditor().setText(((Decimal)this.owner.selected.getValue()).toString());
        }
    }

    @Override
    public final void focusGained(final FocusEvent focusEvent) {
    }
}
