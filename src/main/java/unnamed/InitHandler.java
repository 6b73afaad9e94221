/*
 * Menu callback that ignores its subject and takes a snapshot of the ObjectCountReport counts.
 */
package unnamed;

final class InitHandler implements Callback2 {
    InitHandler(MenuBarManager owner) {
    }

    public final void handle(Object subject) {
        ObjectCountReport.snapshotCounts();
    }
}
