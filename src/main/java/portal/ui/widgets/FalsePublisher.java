package portal.ui.widgets;

import portal.publishers.CompositePublisher;

/**
 * Composite publisher that never reports itself as pending.
 */
final class FalsePublisher   extends CompositePublisher
{

   
    FalsePublisher(DecimalRangeWidget decimalpanel2)
    {
    }

    public final boolean isPending()
    {
        return false;
    }
}
