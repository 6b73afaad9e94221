package wmt.common.framework;

/**
 * Model with built-in support for listening to monitored models. Override
 * <code>onMonitoredModelChange</code> to respond to change events from those models.
 */
public class ServiceBase extends AbstractModel {
    public ServiceBase(NamedHandler handler) {
        super(handler);
    }

    //
    // Initialization
    //
    protected void onPrepareService() {
        // Listening starts before the parent prepares the service, so changes made during
        // preparation are seen.
        startListeningToMonitoredModels();
        super.onPrepareService();
    }

    protected final void onServiceUnavailable() {
        // Listeners are notified before the parent handles unavailability.
        notifyModelChangeListeners();
        super.onServiceUnavailable();
    }

    //
    // Disposal
    //
    protected void onCancelService() {
        // Listening stops before the parent cancels the service.
        stopListeningToMonitoredModels();
        super.onCancelService();
    }
}
