/*
 * Shows a message dialog over the monitor's frame, at most one at a time.
 */
package unnamed;

import javax.swing.JOptionPane;

import wmt.common.app.BrandingConfig;

final class ErrorDialogRunnable implements Runnable {
    private String message;
    private ExchangeMonitor owner;

    ErrorDialogRunnable(ExchangeMonitor owner, String string) {
        this.owner = owner;
        this.message = string;
    }

    public void run() {
        // visibleFlag stays true while the modal dialog is open, so a message that arrives
        // meanwhile is dropped rather than stacked. The flag is cleared once the dialog is
        // dismissed.
        if(owner.visibleFlag) {
        }
        else {
            owner.visibleFlag = true;
            // The dialog format gets the application short name and the message as its two
            // arguments.
            String[] values = new String[] { BrandingConfig.getApplicationShortName(), message };
            JOptionPane.showMessageDialog(owner.frame, Strings.dialogMessage.format(values),
                    Strings.dialogTitle.format(new String[0]), JOptionPane.INFORMATION_MESSAGE);
            owner.visibleFlag = false;
        }
    }
}
