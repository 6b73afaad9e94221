package wmt.common.components;

final class CloseDialogRunnable implements Runnable {

    private PartnerLicenseDialog dialog;

    CloseDialogRunnable(PartnerLicenseDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Same closing steps as the listener, for posting as a task.
     */
    public final void run() {
        dialog.hide();
        dialog.dispose();
    }
}
