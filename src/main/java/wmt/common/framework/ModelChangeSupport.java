package wmt.common.framework;

import javax.swing.event.EventListenerList;

import unnamed.Checks;

/**
 * Keeps model-change listeners and one default event that fireCurrentModel sends to them.
 */
public final class ModelChangeSupport {
    private EventListenerList listeners;
    private AttributeEvent    model;

    public ModelChangeSupport() {
        this.listeners = new EventListenerList();
        this.model = null;
        // The no-argument form uses this support object as the event source.
        this.initModel(this, "DefaultModelChangeEvent");
    }

    public ModelChangeSupport(Object owner, String name) {
        this.listeners = new EventListenerList();
        this.model = null;
        this.initModel(owner, name);
    }

    private void initModel(Object o, String name) {
        this.model = new AttributeEvent(o, name);
    }

    /**
     * Removes then adds, so a listener that was already registered ends up registered once, at the
     * end of the list.
     */
    public final void replaceListener(ModelChangeListener listener) {
        Checks.requireNonNull(listener);
        EventListenerList listeners = this.listeners;
        // The listener class is looked up lazily and cached in a static field shared by all
        // instances.
        Class listenerClass = ModelChangeSupport.listenerClass;
        if (listenerClass == null) {
            listenerClass = new ModelChangeListener[0].getClass().getComponentType();
            ModelChangeSupport.listenerClass = listenerClass;
        }
        listeners.remove(listenerClass, listener);
        EventListenerList listeners2 = this.listeners;
        Class listenerClass2 = ModelChangeSupport.listenerClass;
        if (listenerClass2 == null) {
            listenerClass2 = new ModelChangeListener[0].getClass().getComponentType();
            ModelChangeSupport.listenerClass = listenerClass2;
        }
        listeners2.add(listenerClass2, listener);
    }

    /**
     * Removing a listener that was never added leaves the list unchanged.
     */
    public final void removeListener(ModelChangeListener listener) {
        Checks.requireNonNull(listener);
        EventListenerList listeners = this.listeners;
        Class listenerClass = ModelChangeSupport.listenerClass;
        if (listenerClass == null) {
            listenerClass = new ModelChangeListener[0].getClass().getComponentType();
            ModelChangeSupport.listenerClass = listenerClass;
        }
        listeners.remove(listenerClass, listener);
    }

    public final void fireCurrentModel() {
        // Runs only when assertions are enabled for this class; the constructors always set the
        // model, so it should never be null.
        if (!ModelChangeSupport.assertionsDisabled && this.model == null) {
            throw new AssertionError();
        }
        this.fireModelChanged(this.model);
    }

    public final void fireModelChanged(AttributeEvent modelEvent) {
        if (!ModelChangeSupport.assertionsDisabled && modelEvent == null) {
            throw new AssertionError();
        }
        // The list stores class and listener in pairs, so the loop steps by two from the end and
        // the most recent listener hears first.
        Object[] listenerList = this.listeners.getListenerList();
        for (int i = listenerList.length - 2; i >= 0; i -= 2) {
            final Object o = listenerList[i];
            final Class listenerClass = ModelChangeSupport.listenerClass;
            Class listenerClass3;
            if (listenerClass == null) {
                listenerClass3 = (ModelChangeSupport.listenerClass = new ModelChangeListener[0].getClass().getComponentType());
            }
            else {
                listenerClass3 = listenerClass;
            }
            // Only entries registered under the listener class are called; other pairs in the list
            // are skipped.
            if (o == listenerClass3) {
                ((ModelChangeListener)listenerList[i + 1]).modelChanged(modelEvent);
            }
        }
    }

    private static boolean assertionsDisabled;
    private static Class listenerClass;
    private static Class ownerClass;

    static {
        final Class ownerClass = ModelChangeSupport.ownerClass;
        Class ownerClass2;
        if (ownerClass == null) {
            ownerClass2 = (ModelChangeSupport.ownerClass = new ModelChangeSupport[0].getClass().getComponentType());
        }
        else {
            ownerClass2 = ownerClass;
        }
        ModelChangeSupport.assertionsDisabled = !ownerClass2.desiredAssertionStatus();
    }
}
