/*
 * Refresh callback that forwards each refresh to ScalarBindings.notifyOwner.
 */
package unnamed;

final class FinishAction
        implements Refreshable2 {

    private ScalarBindings target;

    private FinishAction(ScalarBindings target, byte unused) {
        super();
        this.target = target;
    }

    public final void refresh() {
        target.notifyOwner();
    }

    FinishAction(ScalarBindings scalarBindings) {
        this(
                scalarBindings,
                (byte) 0);
    }
}
