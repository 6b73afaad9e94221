/*
 * Ties a service's readiness to a ModelSession built from the terminal services. Preparing
 * refreshes the session and subscribes a forwarder to it. The static helpers report the outcome:
 * success, with or without warnings, starts listening to the monitored models and the terminal
 * services and marks the service ready, and failure marks it failed. Cancelling unsubscribes the
 * session and stops listening.
 */
package wmt.common.framework;

import unnamed.ActionCallbacks;
import unnamed.Checks;
import unnamed.EventHandler;
import unnamed.NamedEvent;
import unnamed.ModelSession;

/**
 * Service whose readiness depends on a ModelSession loaded from the terminal services.
 */
public class FetchingService extends ServiceBase {

    ModelSession fetchingModel;
    private final EventHandler modelListener;
    final ParentComponent terminalServices;
    ActionCallbacks settings;
    boolean forceFetch;
    private final TransitionListener terminalListener;

    public FetchingService(
                           NamedHandler x,
                           ParentComponent terminalServices,
                           ActionCallbacks settings,
                           boolean forceFetch
                           )
    {
        super(x);
        modelListener = new EventForwarder2(this);
        Checks.requireNonNull(terminalServices, settings);
        this.terminalServices = terminalServices;
        this.settings = settings;
        this.forceFetch = forceFetch;
        fetchingModel = new ModelSession(this.terminalServices, this.settings, this.forceFetch);
        addServiceDependencies(this.terminalServices);
        // The terminal services are both a dependency and a monitored model;
        // onMonitoredModelChange is a no-op hook for the latter.
        addMonitoredModel(this.terminalServices);
        terminalListener = new ServiceStateListener(this);
    }

    protected void onMonitoredModelChange(AttributeEvent event) {
    }

    protected final void onPrepareService() {
        startFetch(fetchingModel, modelListener);
    }

    protected final void onCancelService() {
        fetchingModel.unsubscribe();
        stopListening();
    }

    protected void onModelLoaded(ModelSession model) {
    }

    protected void onLoadComplete() {
    }

    /**
     * A session that is still subscribing is unsubscribed and refreshed anew. One already
     * subscribed fails an assertion when assertions are on and is otherwise left alone.
     * onModelLoaded runs after the refresh and before the handler is subscribed.
     */
    private void startFetch(ModelSession model, EventHandler handler) {
        if(model.isSubscribing())
            model.unsubscribe();
        else
        if(model.isSubscribed()) {
            if(!FetchingService.assertionsDisabled)
                throw new AssertionError("FetchingModel.onLogicalComponentsModelChanged!");
            else
                return;
        }
        model.refreshModels();
        onModelLoaded(model);
        model.subscribe(handler);
    }

    void startListening() {
        startListeningToMonitoredModels();
        terminalServices.addTerminalServicesListener(terminalListener);
    }

    void stopListening() {
        stopListeningToMonitoredModels();
        terminalServices.removeTerminalServicesListener(terminalListener);
    }

    /**
     * Listening stops before the fetch restarts on a fresh session, whose results go to a
     * ServiceResultHandler instead of the forwarder.
     */
    static void restartFetch(FetchingService service) {
        service.stopListening();
        ModelSession model = new ModelSession(service.terminalServices, service.settings, service.forceFetch);
        service.startFetch(model, new ServiceResultHandler(service, model));
    }

    static void completeLoad(FetchingService service) {
        service.onLoadComplete();
    }

    static void resumeListening(FetchingService service) {
        service.startListening();
    }

    /**
     * Both success outcomes run onLoadComplete and start listening before onServiceReady; with
     * warnings, the messages are added first. A failure reports its messages, and any other name
     * is ignored.
     */
    static void handleFetchResult(FetchingService service, NamedEvent result) {
        if(result.getName() == NamedEvent.SUCCESS) {
            service.onLoadComplete();
            service.startListening();
            service.onServiceReady();
            return;
        }
        if(result.getName() == "SuccessWithWarning") {
            service.onLoadComplete();
            service.startListening();
            service.addWarningMessages(result.getMessages());
            service.onServiceReady();
            return;
        }
        if(result.getName() == "Failure")
            service.onServiceFailed(result.getMessages());
    }

    private static boolean assertionsDisabled;

    static {
        assertionsDisabled = !FetchingService.class.desiredAssertionStatus();
    }
}
