/*
 * Turns the TransmissionRate held in the source cell into a Decimal: its timestamp as a BigDecimal
 * with six decimal places, plus 1000000.
 */
package unnamed;

import java.math.BigDecimal;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;
import wmt.common.framework.TransmissionRate;

/**
 * Builds a decimal value from the rate held by the source cell.
*/
final class ScaledValueOperation implements Operation2 {

   private ValueCell source;

   ScaledValueOperation(final ValueCell source) {
      this.source = source;
   }

   public Object operate() {
      final TransmissionRate s =
              (TransmissionRate)source.getValue();
      BigDecimal value = new BigDecimal(String.valueOf(s.getTimestamp()));
      // setScale without a rounding mode pads, e.g. 12 to 12.000000, and throws
      // ArithmeticException if digits beyond six would be lost.
      value = value.setScale(6);
      BigDecimal micro = BigDecimal.ZERO;
      micro = BigDecimalMath.add(value, BigDecimalMath.fromInt(1000000));
      return new Decimal(micro);
   }
}
