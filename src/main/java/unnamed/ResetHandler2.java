/*
 * Menu callback that ignores its subject and prints the ObjectCountReport report.
 */
package unnamed;

final class ResetHandler2 implements Callback2 {
    ResetHandler2(MenuBarManager owner) {
    }

    public final void handle(Object subject) {
        ObjectCountReport.printReport();
    }
}
