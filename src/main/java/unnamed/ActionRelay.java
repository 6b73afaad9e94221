/*
 * Forwards each refresh notification to the panel it was built with, which then refreshes its
 * colour.
 */
package unnamed;

final class ActionRelay implements Refreshable2 {
    private PointerPanel target;

    ActionRelay(PointerPanel panel) {
        this.target = panel;
    }

    public final void refresh() {
        target.refreshColor();
    }
}
