package unnamed;

/**
 * Hands a settled input value of the binder's data source to the binder's holder, in one
 * transaction. The first settled value is only recorded, so loading the values never rewrites them.
 */
final class InputChangeHandler implements Refreshable2
{
    private final ComponentBinder owner;

    InputChangeHandler(ComponentBinder owner)
    {
        this.owner = owner;
    }

    public final void refresh()
    {
        if (this.owner.source.getInput().isSettled())
            PublisherTransactionManager.runInTransaction(new ValueRefresher(this.owner.current, this.owner.source.getInput()));
    }
}
