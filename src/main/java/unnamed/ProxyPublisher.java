/*
 * Wraps a source cell so it is read-only. Reads go to the source, using readValue when it is an
 * EditableField. Writes are refused. Each subscribe or unsubscribe is passed to the source and
 * then fires the notifier.
 */
package unnamed;

import portal.publishers.EditableField;
import portal.publishers.MessageBundle;
import portal.publishers.ValueCell;

// Delegates to a source publisher and fires the notifier whenever a subscription changes
public final class ProxyPublisher implements ValueCell {

    private final ValueCell source;
    private final CachingPublisher notifier;

    public ProxyPublisher(ValueCell argSource, CachingPublisher argLiveViewPublisher) {
        notifier = argLiveViewPublisher;
        // The assertion is checked only when assertions are enabled; otherwise a non-EditableField
        // source is accepted, and getValue falls back to its plain getValue.
        assert argSource instanceof EditableField;
        source = argSource;
    }

    public final Object getValue() {
        if (source instanceof EditableField) {
            return ((EditableField) source).readValue();
        } else {
            return source.getValue();
        }
    }

    public final boolean setValue(Object newValue) {
        // Always returns false, so no value ever reaches the source through this wrapper.
        return false;
    }

    public final MessageBundle getStatus() {
        return source.getStatus();
    }

    public final boolean isSettled() {
        return source.isSettled();
    }

    public final boolean isPending() {
        return false;
    }

    public final void subscribe(Refreshable2 listener) {
        source.subscribe(listener);
        // The notifier fires after the source has registered the listener, so whatever it triggers
        // already sees the new subscription.
        notifier.fire();
    }

    public final boolean isReady() {
        return source.isReady();
    }

    public final void unsubscribe(Refreshable2 listener) {
        source.unsubscribe(listener);
        notifier.fire();
    }

    final ValueCell getSource() {
        return source;
    }

}
