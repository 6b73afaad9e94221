/*
 * Forwards every edit in the combo's text editor to the owner. The text is parsed into a Decimal
 * and stored in the selected cell, then the owner updates its foreground colour.
 */
package portal.ui.widgets;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import unnamed.Decimal;
import unnamed.TextUtil;

final class ComboTextListener
implements DocumentListener {
    private TextUtil model;
    private DecimalRangeWidget owner;

    ComboTextListener(final DecimalRangeWidget owner, final TextUtil model) {
        this.owner = owner;
        this.model = model;
    }

    @Override
    public final void removeUpdate(final DocumentEvent documentEvent) {
        this.syncText();
        this.owner.updateForeground();
    }

    @Override
    public final void insertUpdate(final DocumentEvent documentEvent) {
        this.syncText();
        this.owner.updateForeground();
    }

    @Override
    public final void changedUpdate(final DocumentEvent documentEvent) {
        this.syncText();
        this.owner.updateForeground();
    }

    /**
     * Text that parseValueOf rejects (returns null) leaves selected unchanged. The updating
     * counter is raised around setValue and lowered in finally, so it stays balanced even if
     * setValue throws, and nested updates count correctly.
     */
    private void syncText() {
        final Decimal decimal;
        if ((decimal = DecimalRangeWidget.parseValueOf(this.owner, this.model)) != null) {
            ++this.owner.updating;
            try {
                this.owner.selected.setValue(decimal);
            }
            finally {
                --this.owner.updating;
            }
        }
    }
}
