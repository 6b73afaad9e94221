/*
 * Wraps a listener so that it is refreshed only while the guard's source is unsettled, or when the
 * guard's converter accepts the source's current value.
 */
package portal.publishers;

import unnamed.Refreshable2;

final class GuardedCallback implements Refreshable2 {
    private final Refreshable2 callback;
    private MappedBinding guard;

    public GuardedCallback(MappedBinding guard, Refreshable2 callback) {
        this.guard = guard;
        this.callback = callback;
    }

    /**
     * Equality and hash code look only at the wrapped callback, so a wrapper built with a
     * different guard still matches and can remove the first one from a listener list.
     */
    public final boolean equals(Object object) {
        if (object instanceof GuardedCallback) {
            return ((GuardedCallback) object).callback.equals(this.callback);
        }
        return false;
    }

    public final int hashCode() {
        return this.callback.hashCode();
    }

    public final void refresh() {
        if (!this.guard.source.isSettled() || this.guard.converter.applies(this.guard.source.getValue())) {
            this.callback.refresh();
        }
    }
}
