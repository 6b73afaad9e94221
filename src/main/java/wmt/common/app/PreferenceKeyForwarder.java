/*
 * Value sink that casts each accepted object to CallbackRelay and has it relay an event for the
 * owning PreferenceKey; other types raise ClassCastException.
 */
package wmt.common.app;

import unnamed.ValueSink;

final class PreferenceKeyForwarder implements ValueSink {
    private PreferenceKey owner;

    PreferenceKeyForwarder(PreferenceKey owner) {
        this.owner = owner;
    }

    public final void accept(Object o) {
        CallbackRelay relay;
        relay = (CallbackRelay)o;

        relay.relayEvent(owner);
    }
}
