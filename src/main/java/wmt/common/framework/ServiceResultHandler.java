/*
 * Completes a FetchingService load: a non-success event reports a localized failure message, while
 * success or success-with-warning swaps the new session into fetchingModel, unsubscribes the old
 * one if it is subscribing, then calls onLoadComplete and stopListening and notifies listeners.
 */
package wmt.common.framework;

import unnamed.EventHandler;
import unnamed.ModelSession;
import unnamed.NamedEvent;
import unnamed.Strings;

final class ServiceResultHandler implements EventHandler {

    private ModelSession newService;
    private FetchingService owner;

    ServiceResultHandler(FetchingService service, ModelSession task) {
        owner = service;
        newService = task;
    }

    public final void handle(NamedEvent event) {
        if (event.getName() != NamedEvent.EVENT_NAME
                && event.getName() != "SuccessWithWarning") {
            owner.onServiceFailed(new String[]{Strings.SERVICE_LOAD_FAILED.format(new String[0]), ""});
            return;
        }

        // The old session is captured first so it can still be unsubscribed after the swap.
        ModelSession previous = owner.fetchingModel;

        owner.fetchingModel = newService;

        if (previous.isSubscribing()) {
            previous.unsubscribe();
        }

        owner.onLoadComplete();
        owner.stopListening();

        owner.notifyModelChangeListeners();
    }
}
