package wmt.common.framework;

/**
 * Forwards a refresh to the manager's change listeners.
 */
final class ModelNotifierAdapter implements Refreshable2 {

    private ConnectionManager model;

    private ModelNotifierAdapter(ConnectionManager manager, byte unused) {
        model = manager;
    }

    public final void refresh() {
        model.notifyModelChangeListeners();
    }

    ModelNotifierAdapter(ConnectionManager manager) {
        this(manager, (byte) 0);
    }
}
