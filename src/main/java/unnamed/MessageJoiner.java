/*
 * Joins several OptionalText cells into one HTML block: each part loses its own html tags, blank
 * parts are skipped, the rest are trimmed and separated by <br>, then wrapped in <html>. Presence
 * is true only when every part is present. Example: "a", "<html>b</html>" and "" give
 * "<html>a<br>b</html>".
 */
package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

final class MessageJoiner implements Operation2 {
   private ValueCell[] parts;

   MessageJoiner(final ValueCell[] parts) {
      this.parts = parts;
   }

   public final Object operate() {
      boolean allPresent = true;
      StringBuffer buffer = new StringBuffer();
      ValueCell[] cells = this.parts;
      int length = cells.length;

      for(int i = 0; i < length; ++i) {
         ValueCell cell = cells[i];
         allPresent = allPresent && ((OptionalText)cell.getValue()).isPresent();
         String text = ((OptionalText)cell.getValue()).getValue();
         if (text != null) {
            text = text.replaceAll("<html>", "").replaceAll("</html>", "");
         }

         if (!StringUtils.isBlank(text)) {
            if (buffer.length() != 0) {
               buffer.append("<br>");
            }

            buffer.append(text.trim());
         }
      }

      // If nothing remained, the text is empty rather than bare html tags.
      return !StringUtils.isBlank(buffer.toString()) ? new OptionalText(allPresent, "<html>" + buffer.toString() + "</html>") : new OptionalText(allPresent, "");
   }
}
