/*
 * Menu handler that opens the resolution dialog over the main frame.
 */
package unnamed;

final class InitDisplayAction implements Handler3 {
   InitDisplayAction(MenuBarManager owner) {
   }

   public void handle(Object value) {
      ResolutionDialog.show(MainFrame.getMainFrame());
   }
}
