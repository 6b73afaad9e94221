/*
 * Returns the negation of a Boolean input, boxed through DisplayFlags.box; convert and invoke do
 * exactly the same thing.
 */
package unnamed;

import portal.publishers.ValueConverter;

public final class BooleanNotFunction implements ValueConverter {

   public Object convert(Object value) {
      boolean original = ((Boolean)value).booleanValue();
      return DisplayFlags.box(!original);
   }

   public Object invoke(Object value) {
      boolean original = ((Boolean)value).booleanValue();
      return DisplayFlags.box(!original);
   }

}
