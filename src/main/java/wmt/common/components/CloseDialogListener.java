package wmt.common.components;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CloseDialogListener implements ActionListener {
    private PartnerLicenseDialog dialog;
    CloseDialogListener(PartnerLicenseDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Hides and then disposes the dialog when the action fires.
     */
    public final void actionPerformed(ActionEvent event) {
        dialog.hide();
        dialog.dispose();
    }
}
