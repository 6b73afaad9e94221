/*
 * Menu handler that shows the tree debug window; its arguments are ignored.
 */
package unnamed;

final class ShutdownCheckAction implements Handler3 {
   ShutdownCheckAction(MenuBarManager owner) {
   }

   public void handle(Object value) {
      TreeDebugWindow.showDialog();
   }
}
