/*
 * For E1 or DS1 rates, returns true only when the enable flag of the first table row is positive.
 * For any other rate it returns the fallback cell's Boolean value unchanged.
 */
package unnamed;

import portal.publishers.Operation2;
import portal.publishers.Table;
import portal.publishers.ValueCell;
import wmt.common.framework.TransmissionRate;
import syviza.definition.MibDefinitions;

final class ConditionalValue2 implements Operation2 {
   private ValueCell state;
   private Table model;
   private ValueCell fallback;

   ConditionalValue2(final ValueCell state, final Table model, final ValueCell fallback) {
      this.state = state;
      this.model = model;
      this.fallback = fallback;
   }

   public final Object operate() {
      final TransmissionRate rate;
      if (!(rate = (TransmissionRate) this.state.getValue()).equals(TransmissionRate.E1) && !rate.equals(TransmissionRate.DS1)) {
         return (Boolean) this.fallback.getValue();
      }

      long n;
      // An empty table counts as disabled, so the result is false.
      if (this.model.size2() > 0) {
         // The int is widened to long, so a Decimal of 1 gives n = 1 and the result true.
         n = ((Decimal) this.model.getValue(0, MibDefinitions.ENABLE_FLAG)).intValue();
      } else {
         n = 0L;
      }

      if (n > 0L) {
         return DisplayFlags.box(true);
      }

      return DisplayFlags.box(false);
   }
}
