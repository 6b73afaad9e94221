/*
 * Converts priority queue indexes, where both directions apply the same shift, 1..5 up by 11 and
 * 12..24 down by 11, keeping 6..11 and 25 upward. They differ only on 0, where decode may take the
 * row's priority queue instead.
 */
package portal.config.ethernet.erps;

import portal.publishers.MutableTable;
import unnamed.BidirectionalMapper;
import unnamed.Decimal;
import syviza.definition.MibDefinitions;

/**
 * PriorityIndexConverter maps priority queue indexes between two numbering
 * schemes.
 */
final class PriorityIndexConverter implements BidirectionalMapper {
    /**
     * The context row may be null, in which case decode maps 0 to zero.
     */
    public PriorityIndexConverter(final MutableTable context) {
        this.context = context;
    }

    // 0 stays 0, below 6 add 11, 6..11 and 25+ unchanged, 12..24 subtract 11
    public Object encode(final Object from) {
        final Decimal value = (Decimal) from;
        final int index = value.intValue();
        Decimal result;
        if (index == 0)
            result = Decimal.ZERO;
        else if (index < 6)
            result = new Decimal((index + 12) - 1);
        else if (index > 11)
            result = index >= 25 ? value : new Decimal(index - 11);
        else
            result = value;
        return result;
    }

    /**
     * Example: decode of 14 gives 3 and decode of 3 gives 14, so encoding then decoding returns
     * any index from 1 to 5 unchanged.
     */
    public Object decode(final Object from) {
        final Decimal value = (Decimal) from;
        final int index = value.intValue();
        if (index == 0) {
            Decimal starting;
            if (context == null) {
                starting = Decimal.ZERO;
            } else {
                // use the row's priority queue when it lies between 1 and 5,
                // otherwise zero.
                final Decimal defaultBandwidth = (Decimal) context
                        .getValue2(MibDefinitions.priorityQueue);
                starting = defaultBandwidth.intValue() == 0
                        || defaultBandwidth.intValue() >= 6 ? Decimal.ZERO
                        : defaultBandwidth;
            }
            return starting;
        } else if (index >= 25)
            return value;
        else if (index >= 6 && index < 12)
            return value;
        else
            return index >= 12 ? new Decimal((index - 12) + 1)
                    : new Decimal((index + 12) - 1);
    }

    // fields ---------------------------------------------------------------
    private final MutableTable context;
}
