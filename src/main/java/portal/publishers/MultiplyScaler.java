package portal.publishers;

import unnamed.Decimal;

/**
 * Multiply a decimal by a scalar
 */
public final class MultiplyScaler implements ValueConverter
{
   /**
    * Construct with scale
    * @param scale applicable factor
    */
   public MultiplyScaler(double scale)
   {
      // The factor is converted to a Decimal once, when the scaler is built.
      _scale = new Decimal(scale);
   }

   /**
    * @param v to scale
    * @return value scaled
    */
   public final Object convert(Object v)
   {
      // Input must be a Decimal; convert and invoke give the same result.
      Decimal bcd = (Decimal)v;
      Decimal x = bcd.multiply(_scale);
      return x;
   }

   /**
    * @param v to scale
    * @return value scaled
    */
   public final Object invoke(Object v)
   {
      Decimal bcd = (Decimal)v;
      Decimal x = bcd.multiply(_scale);
      return x;
   }

   /**
    * Content to hold onto
    */
   private Decimal _scale;
}
