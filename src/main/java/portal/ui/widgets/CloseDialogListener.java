/*
 * Button action that deactivates and hides the owner's content view, then publishes true to the
 * owner's enabled cell.
 */
package portal.ui.widgets;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import unnamed.DisplayFlags;

final class CloseDialogListener implements ActionListener {
    private ActionButton owner;

    CloseDialogListener(final ActionButton owner){
        this.owner = owner;
    }
    public final void actionPerformed(final ActionEvent evt) {
        owner.contentView.setActive(false);
        owner.contentView.getComponent().setVisible(false);
        owner.enabledPublisher.setValue(DisplayFlags.box(true));
    }
}
