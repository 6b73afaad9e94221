/*
 * Menu handler that calls SessionManager.shutdown; owner and value are ignored.
 */
package unnamed;

final class FlushAction implements Handler3 {
   FlushAction(MenuBarManager owner) {
   }

   public void handle(Object value) {
      SessionManager.shutdown();
   }
}
