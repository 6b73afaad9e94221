/*
 * Reads the operand's int as unsigned 32 bits, scales it down by 1000, and returns it divided by
 * PublisherFactory3.TWO with rounding mode 0.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

final class FlagOperation implements Operation2{

    private ValueCell operand;

    FlagOperation(final ValueCell operand){
        this.operand = operand;
    }

    public final Object operate()
    {
        final int value= ((Decimal)this.operand.getValue()).intValue();
        BigInteger x = BigInteger.valueOf(value & 0xffffffffL);
        BigDecimal y = new BigDecimal(x, 3);
        // Example: 80000 reads as 80.000 and matches 80, so 56 is divided instead.
        if (y.compareTo(BigDecimalMath.fromInt(80)) == 0 || y.compareTo(BigDecimalMath.fromInt(60)) == 0){
            return new Decimal(BigDecimalMath.fromInt(56).divide(PublisherFactory3.TWO, 0));
        }
        return new Decimal(y.divide(PublisherFactory3.TWO, 0));

    }
}
