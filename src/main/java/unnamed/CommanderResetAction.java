/*
 * Menu handler that launches the commander window; the owner and value are ignored.
 */
package unnamed;

import portal.core.protocol.commander.CommanderWindow;

final class CommanderResetAction implements Handler3 {
   CommanderResetAction(MenuBarManager owner) {
   }

   public void handle(Object value) {
      CommanderWindow.launch();
   }
}
