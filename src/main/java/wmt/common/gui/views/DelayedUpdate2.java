/*
 * Runnable that, when run, attaches the owning panel's widget to its publisher with an
 * ApplySelectionListener built around this task.
 */
package wmt.common.gui.views;

final class DelayedUpdate2 implements Runnable
{
    final ConfigRestorePanel owner;

    DelayedUpdate2(ConfigRestorePanel owner)
    {
        this.owner = owner;
    }

    public final void run()
    {
        owner.widget.attach(owner.publisher, owner, new ApplySelectionListener(this));
    }
}
