package unnamed;

import portal.publishers.Operation2;
import portal.publishers.OperationNode;
import portal.publishers.ValueCell;

/**
 * The low limit of a value: the value less its margin (the counterpart of the sums that give the
 * high limits). A missing margin leaves the value as it is.
 */
final class LimitOperation implements Operation2
{
    private ValueCell value;
    private ValueCell margin;

    LimitOperation(ValueCell value, ValueCell margin)
    {
        this.value = value;
        this.margin = margin;
    }

    /**
     * The cell of the value less the margin, recomputed when either changes.
     */
    static ValueCell of(ValueCell value, ValueCell margin)
    {
        return new OperationNode(new LimitOperation(value, margin), value, margin);
    }

    public final Object operate()
    {
        Decimal result = (Decimal) value.getValue();
        Decimal less = (Decimal) margin.getValue();
        if (less != null)
        {
            result = result.subtract(less);
        }
        return result;
    }
}
