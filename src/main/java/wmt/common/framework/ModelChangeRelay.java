package wmt.common.framework;

/**
 * Forwards a refresh to the model's change listeners.
 */
final class ModelChangeRelay implements Refreshable2 {

    private LogicalComponent model;

    ModelChangeRelay(LogicalComponent component) {
        model = component;
    }

    public final void refresh() {
        model.notifyModelChangeListeners();
    }
}
