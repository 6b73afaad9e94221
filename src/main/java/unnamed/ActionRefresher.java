/*
 * Listens on the item's context model: isReady reports whether that model is loaded, and fire
 * makes the item refresh its actions.
 */
package unnamed;

final class ActionRefresher extends OneShotModelListener {
    private ChildItem owner;

    public ActionRefresher(ChildItem item) {
        super(item.context.model);
        owner = item;
    }

    protected final boolean isReady() {
        return owner.context.model.isLoaded();
    }

    protected final void fire() {
        owner.refreshActions();
    }
}
