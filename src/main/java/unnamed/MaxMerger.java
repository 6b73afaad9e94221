/*
 * Combines two Decimal values into their maximum, with -1 absorbing: 3 and 7 give 7, but 3 and -1
 * give -1.
 */
package unnamed;

import wmt.common.framework.MessageLevel;

final class MaxMerger
    implements BinaryReducer
{

    public Object combine(MessageLevel index, Object item, Object instance)
    {
        Decimal accumulated = (Decimal)item;
        Decimal newValue = (Decimal)instance;
        if (accumulated.intValue() == -1 || newValue.intValue() == -1)
            return new Decimal(-1D);
        else
            return new Decimal(Math.max(accumulated.intValue(), newValue.intValue()));
    }

    MaxMerger()
    {
    }
}
