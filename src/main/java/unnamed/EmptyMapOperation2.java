/*
 * Operation with no operands whose result is always a fresh, empty port name map; its inverse does
 * nothing.
 */
package unnamed;

import java.util.HashMap;

final class EmptyMapOperation2 implements Expression2, portal.publishers.Operation {
   public final portal.publishers.Stateful[] getOperands() {
      return new portal.publishers.Stateful[0];
   }

   public final void inverse(PortNameMap map) {
   }

   public final PortNameMap operate() {
      // A new map on each call, so changes a caller makes to one result never reach another.
      return new PortNameMap(new HashMap());
   }

   public final boolean equals(Object other) {
      return ReflectionUtils.reflectionEquals(this, other);
   }

   public final int hashCode() {
      return ReflectionUtils.reflectionHashCode(this);
   }

   /**
    * Only casts the value, so a value of another type throws ClassCastException and nothing else
    * happens.
    */
   public final void inverse(Object value) {
      PortNameMap map = (PortNameMap)value;
   }
}
