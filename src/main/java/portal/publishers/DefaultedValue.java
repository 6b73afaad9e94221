package portal.publishers;

import unnamed.Refreshable2;

/**
 * Reads the source's value once it is settled, and the default value until then; writes go to the
 * source.
 */
public final class DefaultedValue implements ValueCell {
    private final ValueCell source;
    private final Object defaultValue;

    public DefaultedValue(ValueCell source, Object defaultValue) {
        this.source = source;
        this.defaultValue = defaultValue;
    }

    public final Object getValue() {
        if (source.isSettled() && source.getValue() != null) {
            return source.getValue();
        }
        return defaultValue;
    }

    public final boolean setValue(Object value) {
        return source.setValue(value);
    }

    /**
     * Always settled, since the default stands in for a missing value.
     */
    public final boolean isSettled() {
        return true;
    }

    public final boolean isPending() {
        return source.isPending();
    }

    public final MessageBundle getStatus() {
        return source.getStatus();
    }

    public final void subscribe(Refreshable2 refresher) {
        source.subscribe(refresher);
    }

    public final void unsubscribe(Refreshable2 refresher) {
        source.unsubscribe(refresher);
    }

    public final boolean isReady() {
        return source.isReady();
    }
}
