/*
 * Wraps the argument's toString in HTML underline tags, so "abc" becomes <html><u>abc</u></html>.
 */
package portal.ui.widgets;

import portal.publishers.ReflectiveInvoker;

final class UnderlineRenderer implements ReflectiveInvoker {
   UnderlineRenderer(LinkCell cell) {
   }

   public final Object invoke(Object first) {
      return new StringBuffer().append("<html><u>").append(first.toString()).append("</u></html>").toString();
   }
}
