/*
 * Timer task that ends the JVM when the user account is locked; otherwise it constructs a new
 * DelayedTask for the same panel with argument 2.
 */
package wmt.common.gui.views;

import java.util.TimerTask;

final class RestartTask extends TimerTask
{
    private DelayedTask owner;

    RestartTask(DelayedTask delayedTask)
    {
        owner = delayedTask;
    }

    public final void run()
    {
        if(wmt.common.app.UserAccount.create().isLocked())
            System.exit(0);
        else
            new DelayedTask(owner.panel, 2);
    }
}
