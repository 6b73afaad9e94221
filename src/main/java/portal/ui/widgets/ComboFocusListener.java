/*
 * Rebuilds the owner's choices through DecimalRangeWidget.refreshChoices whenever the combo loses
 * focus; gaining focus is ignored.
 */
package portal.ui.widgets;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

final class ComboFocusListener
implements FocusListener {
    private DecimalRangeWidget owner;

    ComboFocusListener(final DecimalRangeWidget owner) {
        this.owner = owner;
    }

    @Override
    public final void focusGained(final FocusEvent focusEvent) {
    }

    @Override
    public final void focusLost(final FocusEvent focusEvent) {
        DecimalRangeWidget.refreshChoices(this.owner);
    }
}
