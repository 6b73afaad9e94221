package portal.publishers;

import java.util.List;

/**
 * Copies every row of a table into a target list while a no-op subscriber keeps the table active.
 */
final class TransactionTask implements Runnable
{
    private Table table;
    private MessageBundle lock;
    private List target;

    TransactionTask(Table table, MessageBundle lock, List target)
    {
        this.table = table;
        this.lock = lock;
        this.target = target;
    }

    public final void run()
    {
        NoopCallback callback = new NoopCallback();
        // Subscribing first makes the table ready before its rows are read.
        this.table.subscribe(callback);

        try
        {
            // fireChanged and fireUpdate are paired by the finally, even if the copy fails.
            this.lock.fireChanged();

            try
            {
                this.target.addAll(RowValues.rowsOf(this.table));
            }
            finally
            {
                this.lock.fireUpdate();
            }
        }
        finally
        {
            // Unsubscribes even if firing or copying throws.
            this.table.unsubscribe(callback);
        }
    }
}
