/*
 * Answers every change event by having the AbstractModel fire its own attribute-free event, so its
 * listeners see the model, not the original source, as sender.
 */
package wmt.common.framework;

final class ModelNotifierAdapter implements ModelChangeListener {

    private AbstractModel model;

    private ModelNotifierAdapter(AbstractModel manager, byte unused) {
        model = manager;
    }

    public final void modelChanged(AttributeEvent event) {
        model.notifyModelChangeListeners();
    }

    ModelNotifierAdapter(AbstractModel manager) {
        this(manager, (byte) 0);
    }
}
