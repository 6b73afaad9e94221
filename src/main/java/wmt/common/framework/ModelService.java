/*
 * Base model service that loads its model when prepared, then serves and notifies listeners of
 * changes. Preparing runs a one-shot load through a pending callback when isPrepareRequired is
 * true and the service is not yet prepared. Otherwise it marks the model valid and prepared and
 * starts serving at once. The ListenerRegistry from setStateHolder takes capacity 1 for a one-shot
 * load and 2 for pause, and change notifications are skipped while its size is 1.
 */
package wmt.common.framework;

import javax.swing.event.EventListenerList;

import unnamed.Checks;

public class ModelService extends AbstractModel implements ManagedComponent, ModelEventListener2 {

    protected final EventListenerList listenerList;
    boolean modelValid;
    private boolean modelChanged;
    private boolean renewable;
    /**
     * Must be set through setStateHolder before stop, pause, discardPending or a one-shot prepare,
     * all of which call it unchecked.
     */
    private ListenerRegistry stateHolder;
    boolean prepared;
    final ServiceCallbacks subscriber;
    boolean pendingRefresh;
    /**
     * Callback for the next model event; onModelEvent uses it once and clears it, and installing
     * another while one is pending fails an assertion.
     */
    ResultHandler pendingCallback;

    public ModelService(NamedHandler x) {
        super(x);
        listenerList = new EventListenerList();
        modelValid = false;
        modelChanged = false;
        renewable = true;
        stateHolder = null;
        prepared = false;
        subscriber = new ServiceCallbacks(this);
        addServiceManagerSubscriber(subscriber);
    }

    /**
     * Unregisters from the previous holder before registering with the new one; null is rejected.
     */
    public final void setStateHolder(ListenerRegistry d) {
        Checks.requireNonNull(d);
        if(stateHolder != null)
            stateHolder.unregister(this);
        stateHolder = d;
        stateHolder.register(this);
    }

    /**
     * An event with no pending callback is dropped; otherwise the callback gets the payload and
     * names and is cleared, so it fires at most once.
     */
    public final void onModelEvent(ValueChangedEvent event) {
        OperationResult result = event.getPayload();
        String names[] = event.getNames();
        if(pendingCallback != null) {
            pendingCallback.onResult(result, names);
            pendingCallback = null;
        }
    }

    public final void addListener(final StatusListener listener) {
        listenerList.add(StatusListener.class, listener);
    }

    public final void removeListener(final StatusListener listener) {
        listenerList.remove(StatusListener.class, listener);
    }

    public final boolean isModelValid() {
        return modelValid;
    }

    public final boolean isActive() {
        return prepared && modelChanged;
    }

    /**
     * updateChanged(true, false) leaves modelChanged as it is, so starting does not reset an
     * earlier change.
     */
    public final void start() {
        updateChanged(true, false);
        fireModelChange(false, null, null);
    }

    public final void stop() {
        stateHolder.clear();
        pendingCallback = null;
    }

    private void isOneshotMode() {
        if(!ModelService.assertionsDisabled && pendingCallback != null)
            throw new AssertionError((new StringBuffer()).append("Model = ").append(getName()).toString());
        pendingCallback = new ServiceEventHandler(this);
        pendingRefresh = false;
        stateHolder.setCapacity(1);
    }

    public final void pause() {
        if(!ModelService.assertionsDisabled && pendingCallback != null)
            throw new AssertionError((new StringBuffer()).append("Model = ").append(getName()).toString());
        pendingCallback = new ModelStateListener(this);
        stateHolder.setCapacity(2);
    }

    public final boolean isReady() {
        return renewable;
    }

    protected final void clearRenewable(boolean flag) {
        renewable = false;
    }

    public final void notifyModelChangeListeners() {
        fireModelChange(false, null, null);
    }

    protected final void notifyChanged(boolean changed) {
        fireModelChange(changed, null, null);
    }

    public final void notifyModelChangeListeners(String name, Object value) {
        fireModelChange(false, name, value);
    }

    private void fireModelChange(boolean changed, String name, Object value) {
        // Notifications are skipped while the holder has exactly one entry; with no holder set,
        // they always go out.
        if(stateHolder != null && stateHolder.size() == 1)
            return;
        updateChanged(true, changed);
        super.notifyModelChangeListeners(name, value);
    }

    protected void onLoadStart() {
    }

    protected void onLoadEnd() {
    }

    public final void resume() {
    }

    protected void onAllDependenciesReady() {
    }

    private void startServing() {
        startListeningToMonitoredModels();
        onServiceReady();
    }

    protected final void onServiceUnavailable() {
        notifyModelChangeListeners();
        super.onServiceUnavailable();
    }

    protected final void onDependantsReady() {
        super.onDependantsReady();
        onAllDependenciesReady();
    }

    protected final void onPrepareService() {
        if(isPrepareRequired() && !prepared)
            isOneshotMode();
        else
            //noinspection PointlessBooleanExpression
            if(modelValid = true && (prepared = true)) {
                fireModelChange(false, null, null);
                startServing();
            }
    }

    protected boolean isPrepareRequired() {
        return true;
    }

    protected final void onCancelService() {
        stopListeningToMonitoredModels();
        discardPending();
    }

    /**
     * Clearing prepared makes the next prepare run the one-shot load again when isPrepareRequired
     * is true.
     */
    protected final void onRenewServiceInformation() {
        prepared = false;
    }

    final void discardPending() {
        stateHolder.clear();
        pendingCallback = null;
    }

    /**
     * A true retain can only set modelChanged through changed, never clear it. A false retain
     * resets it.
     */
    private void updateChanged(boolean retain, boolean changed) {
        if(retain) {
            modelChanged = modelChanged || changed;
        } else {
            modelChanged = false;
        }
    }

    /**
     * The value argument is not read: pendingRefresh always becomes true, and true is returned.
     */
    static boolean markRefreshPending(ModelService service, boolean value) {
        service.pendingRefresh = true;
        return true;
    }

    static void beginOneshotLoad(ModelService service) {
        service.isOneshotMode();
    }

    static void applyChangedState(ModelService service, boolean retain, boolean changed) {
        service.updateChanged(retain, changed);
    }

    static void setModelValid(ModelService service, boolean valid) {
        service.modelValid = valid;
    }

    static void setPrepared(ModelService service, boolean value) {
        service.prepared = value;
    }

    static void beginServing(ModelService service) {
        service.startServing();
    }

    static void fireStatusChanged(ModelService service, int code, String[] names) {
        StatusEvent event;
        if((event = new StatusEvent(service, service.getName(), code, names)) != null) {
            Object listeners[];
            // listener list holds (class, listener) pairs; notify in reverse order
            for(int i = (listeners = service.listenerList.getListenerList()).length - 2; i >= 0; i -= 2) {
                if(listeners[i] == StatusListener.class)
                    ((StatusListener)listeners[i + 1]).onStatusChanged(event);
            }
        }
    }

    private static boolean assertionsDisabled;

    static  {
        assertionsDisabled = !ModelService.class.desiredAssertionStatus();
    }
}
