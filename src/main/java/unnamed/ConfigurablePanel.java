package unnamed;

import javax.swing.JPanel;

/**
 * Panel that creates its components when it subscribes and passes start and stop calls on to a
 * dispatcher.
 */
public abstract class ConfigurablePanel extends JPanel implements Publisher, UpdateListener {
    private final ModelManager2 dispatcher = new ModelManager2(this);
    private ListenerForwarder model;
    private ModelIdentifier[] components = new ModelIdentifier[0];

    /**
     * The forwarder must be non-null; the components are created here, not in the constructor, and
     * then delivered to it.
     */
    public final void subscribe(ListenerForwarder updatemanager) {
        Checks.requireNonNull(updatemanager);
        model = updatemanager;
        ModelIdentifier[] aobject = createComponents();
        ConfigurablePanel termplatepanel = this;
        termplatepanel.components = aobject;
        model.deliver(this, components);
    }

    protected abstract ModelIdentifier[] createComponents();

    protected final void dispatchEvent(ModelRegistry configcomponent) {
        dispatcher.setModels(configcomponent);
    }

    public void onFinished() {
    }

    public void onRefresh() {
    }

    /**
     * Clears what the panel shows; subclasses clear their own fields after calling this.
     */
    public void reset() {
    }

    /**
     * The start call stops the dispatcher and the stop call starts it, so they are paired in
     * reverse.
     */
    public final void start2() {
        dispatcher.stop();
        onActivate();
    }

    protected void onActivate() {
    }

    protected void onDeactivate() {
    }

    public void close() {
    }

    public final void stop() {
        dispatcher.start();
        onDeactivate();
    }

    /**
     * Busy state changes reach subclasses only through onStateChanged.
     */
    public final void setBusy(boolean flag) {
        onStateChanged(flag);
    }

    protected void onStateChanged(boolean flag) {
    }

    public String toString() {
        return getClass().getName();
    }
}
