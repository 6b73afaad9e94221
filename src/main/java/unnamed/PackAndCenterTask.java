/*
 * Sizes the dialog to its preferred size, then centers it on its owner; packing first means the
 * centering uses the final size.
 */
package unnamed;

import wmt.common.gui.utilities.WindowUtils;

final class PackAndCenterTask
        implements Runnable
{
    private CircuitConnectionDialog dialog;

    PackAndCenterTask(CircuitConnectionDialog dialog)
    {
        this.dialog = dialog;
    }

    public final void run()
    {
        this.dialog.pack();
        WindowUtils.centerOnOwner(this.dialog);
    }
}
