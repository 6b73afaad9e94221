/*
 * A CompositePublisher2 whose isPending always returns false, so it never reports pending work.
 */
package portal.ui.widgets;

import portal.publishers.CompositePublisher2;

final class FalsePublisher   extends CompositePublisher2
{

   
    FalsePublisher(DecimalRangeWidget decimalpanel2)
    {
    }

    public final boolean isPending()
    {
        return false;
    }
}
