/*
 * Starts the owning FetchingService listening when a SERVICE_AVAILABLE event carries Boolean true;
 * other kinds and false are ignored, and that event's payload must be a Boolean.
 */
package wmt.common.framework;

final class ServiceStateListener implements TransitionListener {

    private FetchingService owner;

    ServiceStateListener(FetchingService service) {
        owner = service;
    }

    public final void onChanged(StateChangeEvent event) {
        if (event.getKind() == TerminalServicesEventType.SERVICE_AVAILABLE) {
            Object object = event.getPayload();
            if (((Boolean) object).booleanValue()) {
                owner.startListening();
            }
        }
    }
}
