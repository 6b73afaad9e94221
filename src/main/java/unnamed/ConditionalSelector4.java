/*
 * Yields the primary cell's OptionalText when it is present, otherwise the fallback cell's value,
 * whether or not that one is present.
 */
package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

final class ConditionalSelector4 implements Operation2 {
   private ValueCell primary;
   private ValueCell secondary;

   ConditionalSelector4(final ValueCell primary, final ValueCell fallback) {
      this.primary = primary;
      this.secondary = fallback;
   }

   public final Object operate() {
      return ((OptionalText)this.primary.getValue()).isPresent() ? (OptionalText)this.primary.getValue() : (OptionalText)this.secondary.getValue();
   }
}
