package unnamed;

import wmt.common.framework.AttributeEvent;
import wmt.common.framework.ModelChangeListener;
import wmt.common.framework.ModelChangeNotifier;

/**
 * Holds one listener that forwards notifier changes to the holder with the notifier that sent
 * them.
 */
final class ModelListenerRegistration
{

    public ModelListenerRegistration(ModelManager2 holder, ModelChangeNotifier notifier)
    {
        this.holder = holder;
        assert notifier != null;
        this.notifier = notifier;
        listener = new ModelListener(this, holder);
    }

    /**
     * Call unregister as many times as register so the listener is fully removed.
     */
    public final void register()
    {
        notifier.addModelChangeListener(listener);
    }

    public final void unregister()
    {
        notifier.removeModelChangeListener(listener);
    }

    static void forwardChange(ModelListenerRegistration registration, AttributeEvent event)
    {
        ModelManager2.notifyView(registration.holder, registration.notifier, event);
    }

    /**
     * Tells the holder once of its notifier, as a change with the event (ModelManager2.stop passes
     * null when the view is shown), so the view shows the model's state before it first changes.
     */
    static void clearOwner(ModelListenerRegistration registration, AttributeEvent event)
    {
        forwardChange(registration, event);
    }

    ModelManager2 holder;
    final ModelChangeNotifier notifier;
    private final ModelChangeListener listener;
}
