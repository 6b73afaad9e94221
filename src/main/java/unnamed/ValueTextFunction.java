/*
 * Turns a Decimal value into text: "<1" when it lies strictly between 0 and 1, otherwise
 * String.valueOf of its float, so 3 gives "3.0" and 0 gives "0.0".
 */
package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

final class ValueTextFunction implements Operation2
{
   private ValueCell valueSource;

   ValueTextFunction(SensorPanel owner, ValueCell valueSource)
   {
      this.valueSource = valueSource;
   }

   public final Object operate()
   {
      return "" + (((Decimal) this.valueSource.getValue()).floatValue() < 1.0F && ((Decimal) this.valueSource.getValue()).floatValue() > 0.0F ? "<1" : String.valueOf(((Decimal) this.valueSource.getValue()).floatValue()));
   }
}
