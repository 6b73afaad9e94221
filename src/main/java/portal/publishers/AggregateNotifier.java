package portal.publishers;

import java.util.List;

import unnamed.DisplayFlags;
import unnamed.Refreshable2;

/**
 * Sets the owner's delegate to true if any settled item holds true, else false.
 */
final class AggregateNotifier implements Refreshable2
{
    private ListPublisher owner;

    AggregateNotifier(ListPublisher list)
    {
        this.owner = list;
    }

    public final void refresh()
    {
        for (ValueCell item : (List<ValueCell>) this.owner.items)
        {
            // Unsettled items are skipped; a settled item with a null value throws on unboxing.
            if (item.isSettled() && ((Boolean) item.getValue()).booleanValue())
            {
                this.owner.delegate.setValue(DisplayFlags.box(true));
                // Stops at the first true item.
                return;
            }
        }
        this.owner.delegate.setValue(DisplayFlags.box(false));
    }
}
