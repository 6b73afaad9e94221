package unnamed;

/**
 * Sets the owner's dispatcher to one if it has a value, else resets it.
 */
final class ToggleAction implements Refreshable2
{
    private MapSelectionModel owner;

    /**
     * Builds an action.
     * @param owner
     *            the model whose dispatcher is updated.
     */
    ToggleAction(MapSelectionModel owner)
    {
        this.owner = owner;
    }

    /**
     * @see Refreshable2#refresh()
     */
    public final void refresh()
    {
        // Any present value is replaced by 1. When there is no value, the dispatcher is reset
        // instead of being set.
        if (owner.dispatcher.hasValue())
        {
            owner.dispatcher.setValue(NumberUtil.boxInt(1));
        }
        else
        {
            owner.dispatcher.reset();
        }
    }
}
