/*
 * Stores a double factor as a Decimal; written values are multiplied by it, and read values are
 * passed to Decimal.scale with it.
 */
package portal.publishers;

import unnamed.Decimal;

// Converts decimal values using a fixed factor.
public final class ScaleConverter2 implements ValueConverter {
   private Decimal value;

   public ScaleConverter2(double value) {
      this.value = new Decimal(value);
   }

   public final Object convert(Object originalObject) {
      return ((Decimal)originalObject).multiply(value);
   }
   
   public final Object invoke(Object remoteObject) {
      return ((Decimal)remoteObject).scale(value);
   }
}
