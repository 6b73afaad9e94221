/*
 * When the first text is absent it is returned as is; otherwise the result carries the second's
 * presence and both texts joined by a space through joinNonBlank.
 */
package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

final class MessageCombiner implements Operation2 {
   private ValueCell first;
   private ValueCell second;

   MessageCombiner(final ValueCell first, final ValueCell second) {
      this.first = first;
      this.second = second;
   }

   public final Object operate() {
      return (!((OptionalText)this.first.getValue()).isPresent() ? (OptionalText)this.first.getValue() : new OptionalText(((OptionalText)this.second.getValue()).isPresent(), StringUtils.joinNonBlank(((OptionalText)this.first.getValue()).value, " ", ((OptionalText)this.second.getValue()).value)));
   }
}
