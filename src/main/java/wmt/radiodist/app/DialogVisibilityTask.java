/*
 * Runnable that shows or hides one dialog; it is posted through invokeLater so the change happens
 * on the Swing event thread.
 */
package wmt.radiodist.app;

import javax.swing.JDialog;

final class DialogVisibilityTask implements Runnable
{
    private JDialog dialog;
    private boolean visible;

    DialogVisibilityTask( JDialog target, boolean shown )
    {
        dialog = target;
        visible = shown;
    }

    public final void run()
    {
        dialog.setVisible( visible );
    }
}
