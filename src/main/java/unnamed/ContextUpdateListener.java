package unnamed;

/**
 * When the selection of the panel's source changes, the panel's displays are grouped again.
 */
final class ContextUpdateListener implements Refreshable
{
    private ItemListPanel owner;

    ContextUpdateListener(ItemListPanel owner)
    {
        this.owner = owner;
    }

    public final void refresh()
    {
        owner.updateDisplays();
    }
}
