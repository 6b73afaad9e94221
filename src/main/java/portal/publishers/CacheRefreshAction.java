/*
 * Keeps the target's cached error bundle in step with a freshly computed one and tells the
 * target's listeners when the errors change. Listeners are not told while the target is frozen,
 * and they are not told when the bundle goes from no stored errors to empty errors.
 */
package portal.publishers;

import unnamed.Checks;
import unnamed.Refreshable2;

final class CacheRefreshAction implements Refreshable2 {
    private CompositePublisher2 target;

    CacheRefreshAction(CompositePublisher2 target) {
        this.target = target;
    }

    public final void refresh() {
        MessageBundle errors;
        // This branch covers new errors that are empty or equal to the cached ones. The else
        // branch covers new, different errors: they are stored and always announced unless frozen.
        if (!(errors = this.target.computeErrors()).hasEntries() || this.target.cachedErrors != null && this.target.cachedErrors.equals(errors)) {
            if (this.target.cachedErrors == null || !this.target.cachedErrors.hasEntries()) {
                this.target.cachedErrors = errors;
                return;
            }

            // The cached bundle has entries at this point, so new empty errors count as a change
            // and are announced. For example, two cached errors followed by none notifies, but
            // equal bundles do not.
            boolean changed = !Checks.equalsNullSafe(errors, this.target.cachedErrors);
            this.target.cachedErrors = errors;
            if (!this.target.frozen && changed) {
                this.target.notifyChanged();
            }

        } else {
            this.target.cachedErrors = errors;
            if (!this.target.frozen) {
                this.target.notifyChanged();
            }

        }
    }
}
