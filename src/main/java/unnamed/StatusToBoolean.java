/*
 * Turns the presence flag of the source cell's OptionalText into a value boxed by
 * DisplayFlags.box.
 */
package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

final class StatusToBoolean implements Operation2 {
   private ValueCell source;

   StatusToBoolean(final ValueCell source) {
      this.source = source;
   }

   public final Object operate() {
      return DisplayFlags.box(((OptionalText)this.source.getValue()).isPresent());
   }
}
