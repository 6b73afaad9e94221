/*
 * Refreshes the owner's form field on an action event, but only when the owner's source exists, is
 * ready and is settled.
 */
package portal.ui.widgets;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActivateListener implements ActionListener {
    private LabeledButtonWidget owner;

    ActivateListener(LabeledButtonWidget widget) {
        this.owner = widget;
    }

    public final void actionPerformed(ActionEvent actionEvent) {
        if (this.owner.source == null || !this.owner.source.isReady() || !this.owner.source.isSettled()) {
            return;
        }
        ((FormField) this.owner.source.getValue()).refresh();
    }
}
