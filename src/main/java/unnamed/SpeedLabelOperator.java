/*
 * Formats the speed cell's number with the unit formatter, except that values strictly between 0
 * and 1 show as <1 Mbps; 0 itself is formatted normally.
 */
package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

final class SpeedLabelOperator
    implements Operation2
{

    SpeedLabelOperator(RxTxPanel view, ValueCell speedCell)
    {
        speedSource = speedCell;
    }

    public final Object operate()
    {
        if(((Decimal)speedSource.getValue()).floatValue() < 1.0F && ((Decimal)speedSource.getValue()).floatValue() > 0.0F)
            return "<1 Mbps";
        else
            return UnitFormatter.instance.format((Number)speedSource.getValue());
    }

    private ValueCell speedSource;
}
