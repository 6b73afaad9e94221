/*
 * Keeps a list of ModelChangeListener objects and a default AttributeEvent built at construction,
 * and delivers either that event or one the caller supplies to each registered listener. The
 * no-argument constructor makes this helper the event source with type name
 * DefaultModelChangeEvent; the other lets an owner supply both.
 */
package wmt.common.framework;

import javax.swing.event.EventListenerList;

import unnamed.Checks;

public final class ModelChangeSupport {
    private EventListenerList listeners;
    private AttributeEvent    model;

    public ModelChangeSupport() {
        this.listeners = new EventListenerList();
        this.model = null;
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
     * Removing before adding keeps a listener registered once even when passed again; a
     * re-registered listener moves to the end of the list, which makes it the first one notified
     * because firing walks backwards.
     */
    public final void replaceListener(ModelChangeListener listener) {
        Checks.requireNonNull(listener);
        EventListenerList listeners = this.listeners;
        listeners.remove(ModelChangeListener.class, listener);
        EventListenerList listeners2 = this.listeners;
        listeners2.add(ModelChangeListener.class, listener);
    }

    public final void removeListener(ModelChangeListener listener) {
        Checks.requireNonNull(listener);
        EventListenerList listeners = this.listeners;
        listeners.remove(ModelChangeListener.class, listener);
    }

    public final void fireCurrentModel() {
        // Checked only when assertions are enabled for this class; every constructor sets the
        // model, so it is non-null here.
        if (!ModelChangeSupport.assertionsDisabled && this.model == null) {
            throw new AssertionError();
        }
        this.fireModelChanged(this.model);
    }

    public final void fireModelChanged(AttributeEvent modelEvent) {
        if (!ModelChangeSupport.assertionsDisabled && modelEvent == null) {
            throw new AssertionError();
        }
        Object[] listenerList = this.listeners.getListenerList();
        // EventListenerList stores class/listener pairs in one flat array, so stepping by two from
        // the last pair visits each listener once, the most recently added first.
        for (int i = listenerList.length - 2; i >= 0; i -= 2) {
            final Object o = listenerList[i];
            if (o == ModelChangeListener.class) {
                ((ModelChangeListener)listenerList[i + 1]).modelChanged(modelEvent);
            }
        }
    }

    private static boolean assertionsDisabled;

    static {
        // Read once at class load, so later changes to assertion settings do not affect these
        // checks.
        ModelChangeSupport.assertionsDisabled = !ModelChangeSupport.class.desiredAssertionStatus();
    }
}
