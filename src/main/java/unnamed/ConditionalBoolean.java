/*
 * Computes a boxed flag from the owning port bank's base element type, a rate cell and an
 * element-type cell. When the base type has no category the result is true. Otherwise the element
 * type must appear in SINGLE_TYPE for E1 or DS1 rates, or in ROUTE_TYPES for any other rate.
 */
package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;
import wmt.common.framework.TransmissionRate;

final class ConditionalBoolean implements Operation2 {
   private ValueCell first;
   private ValueCell second;
   private PortBank owner;

   ConditionalBoolean(final PortBank owner, final ValueCell first, final ValueCell second) {
      this.owner = owner;
      this.first = first;
      this.second = second;
   }

   public final Object operate() {
      if (((ElementType) owner.baseValue.getValue()).hasCategory()) {
         final TransmissionRate rate = (TransmissionRate) this.first.getValue();
         final ElementType value = (ElementType) this.second.getValue();
         final ElementType[] array;
         if (!rate.equals(TransmissionRate.E1) && !rate.equals(TransmissionRate.DS1)) {
            array = ElementType.ROUTE_TYPES;
         } else {
            array = ElementType.SINGLE_TYPE;
         }

         // Matching uses equals, so an empty list yields false.
         for (int i = 0; i < array.length; ++i) {
            if (array[i].equals(value)) {
               return DisplayFlags.box(true);
            }
         }

         return DisplayFlags.box(false);
      }

      return DisplayFlags.box(true);
   }
}
