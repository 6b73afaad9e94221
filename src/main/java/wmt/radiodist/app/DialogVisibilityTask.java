package wmt.radiodist.app;

import javax.swing.JDialog;

/**
 * Sets a dialog's visibility; posted to the event thread so callers on other threads can use it.
 */
final class DialogVisibilityTask implements Runnable
{
    private JDialog dialog;
    private boolean visible;

    DialogVisibilityTask( JDialog jdialog, boolean flag )
    {
        dialog = jdialog;
        visible = flag;
    }

    public final void run()
    {
        dialog.setVisible( visible );
    }
}
