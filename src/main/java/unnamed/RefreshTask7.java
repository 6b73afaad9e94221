/*
 * Commits all GUI edits and then refreshes the owner; it does nothing while GuiManager.instance is
 * null.
 */
package unnamed;

final class RefreshTask7 implements Runnable
{
    private Refreshable2 owner;

    RefreshTask7(Refreshable2 owner)
    {
        this.owner = owner;
    }

    @Override
	public void run()
    {
        if(GuiManager.instance != null)
        {
            GuiManager.instance.commitAll();
            owner.refresh();
        }
    }
}

// vim: et sw=4 ts=4
