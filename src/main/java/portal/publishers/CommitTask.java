package portal.publishers;

import unnamed.ActionInvoker;
import unnamed.PublisherTransactionManager;
import unnamed.Refreshable2;
import unnamed.TableCell;

/**
 * Refreshes the listeners only when all of the owner's rows are valid.
 */
final class CommitTask implements Refreshable2
{
    private CountingObservable observable;

    CommitTask(CountingObservable observable)
    {
        this.observable = observable;
    }

    public final void refresh()
    {
        // The check and refresh run in one scope; endScope runs even if either throws.
        PublisherTransactionManager.beginScope();

        try
        {
            if (TableCell.allValidIn(this.observable.owner.registry.keySet()))
            {
                this.observable.listeners.forEachValue(new ActionInvoker());
            }
        }
        finally
        {
            PublisherTransactionManager.endScope();
        }
    }
}
