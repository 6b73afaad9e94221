/*
 * Returns true when the rate cell holds E1 or DS1 and false for any other rate; a null rate throws
 * NullPointerException at the equals call.
 */
package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;
import wmt.common.framework.TransmissionRate;

final class StateCheck implements Operation2 {
   private ValueCell state;

   StateCheck(final ValueCell cell) {
      this.state = cell;
   }

   public final Object operate() {
      final TransmissionRate rate;
      if (!(rate = (TransmissionRate) this.state.getValue()).equals(TransmissionRate.E1) && !rate.equals(TransmissionRate.DS1)) {
         return DisplayFlags.box(false);
      }

      return DisplayFlags.box(true);
   }
}
