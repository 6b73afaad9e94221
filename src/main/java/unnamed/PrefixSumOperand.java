/*
 * Sums the first count entries of a list of Longs and returns the total as a Decimal.
 */
package unnamed;

import java.util.List;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

final class PrefixSumOperand implements Operation2
{
    PrefixSumOperand(final ValueCell values, final ValueCell count)
    {
        this.values = values;
        this.count = count;
    }

    public final Object operate()
    {
        final PrefixSumOperand m = this;
        final List values = (List)m.values.getValue();
        long sum = 0;

        // count is read again on every pass, and indexes past the end of the list are skipped, so
        // min(count, size) entries are summed. Example: values [3, 5, 7] give 8 with count 2 and
        // 15 with count 5.
        for (int i = 0; i < ((Decimal)m.count.getValue()).intValue(); i ++)
        {
            if (i < values.size())
            {
                // The compound += adds each long into the long sum.
                sum += ((Long)values.get(i)).longValue();
            }
        }

        return new Decimal(sum);
    }


    private ValueCell values;
    private ValueCell count;
}
