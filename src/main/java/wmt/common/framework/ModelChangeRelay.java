/*
 * Answers any change event by calling the LogicalComponent's no-argument
 * notifyModelChangeListeners, so the incoming event's contents are not passed on.
 */
package wmt.common.framework;

final class ModelChangeRelay implements ModelChangeListener {

    private LogicalComponent model;

    ModelChangeRelay(LogicalComponent component) {
        model = component;
    }

    public final void modelChanged(AttributeEvent event) {
        model.notifyModelChangeListeners();
    }
}
