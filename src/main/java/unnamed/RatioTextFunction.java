/*
 * Turns a Decimal value into text: "<1" for values strictly between 0 and 1, otherwise the float's
 * String.valueOf form, so 2.5 gives "2.5" and 0 gives "0.0".
 */
package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

final class RatioTextFunction implements Operation2
{
   private ValueCell valueSource;

   RatioTextFunction(SensorPanel owner, ValueCell valueSource)
   {
      this.valueSource = valueSource;
   }

   public final Object operate()
   {
      return "" + (((Decimal) this.valueSource.getValue()).floatValue() < 1.0F && ((Decimal) this.valueSource.getValue()).floatValue() > 0.0F ? "<1" : String.valueOf(((Decimal) this.valueSource.getValue()).floatValue()));
   }
}
