/*
 * Unwraps the source cell's OptionalText and returns the text held inside it.
 */
package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

final class MessageExtractor implements Operation2 {
   private ValueCell source;

   MessageExtractor(final ValueCell source) {
      this.source = source;
   }

   public final Object operate() {
      return ((OptionalText)this.source.getValue()).getValue();
   }
}
