/*
 * Runnable that lays out the owning ItemListPanel's holder container when it runs.
 */
package unnamed;

final class ValidateRunnable implements Runnable
{

    ValidateRunnable (ItemListPanel panel)
    {
        owner = panel;
    }

    public final void run ()
    {
        owner.holder.getContainer().validate();
    }

    private ItemListPanel owner;
}
