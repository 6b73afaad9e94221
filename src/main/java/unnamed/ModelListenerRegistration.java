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
     * Sets the holder that changes are passed to; null stops passing them on.
     */
    static void clearOwner(ModelListenerRegistration registration, ModelManager2 holder)
    {
        registration.holder = holder;
    }

    ModelManager2 holder;
    final ModelChangeNotifier notifier;
    private final ModelChangeListener listener;
}
