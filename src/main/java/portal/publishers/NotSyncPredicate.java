/*
 * Accepts message providers that are not Wigglable. The DelegatingSource argument is not kept, and
 * an argument that is not a MessageProvider fails the cast.
 */
package portal.publishers;

import unnamed.ObjectFilter;

final class NotSyncPredicate implements ObjectFilter {
    NotSyncPredicate(DelegatingSource source) {
    }

    public final boolean applies(Object o) {
        MessageProvider x;
        if (!((x = (MessageProvider) o) instanceof Wigglable)) {
            return true;
        }
        return false;
    }
}
