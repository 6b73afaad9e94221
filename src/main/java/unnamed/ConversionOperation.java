/*
 * Each operate call reads the operand's Decimal, truncates it to an int, and wraps
 * BinaryCodec.toDecimal of that int in a new Decimal.
 */
package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

final class ConversionOperation implements Operation2
{

    private ValueCell operand;


    ConversionOperation(final ValueCell operand)
    {
        this.operand = operand;
    }


    public final Object operate()
    {
        return new Decimal(BinaryCodec.toDecimal(((Decimal) this.operand.getValue()).intValue()));
    }
}
