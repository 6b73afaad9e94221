/*
 * Menu callback that ignores its subject and has the TerminalController singleton dump its pending
 * radio objects.
 */
package unnamed;

final class DumpRadioObjectsHandler implements Callback2 {
    DumpRadioObjectsHandler(MenuBarManager owner) {
    }

    public final void handle(Object subject) {
        TerminalController.getInstance().dumpPendingRadioObjects();
    }
}
