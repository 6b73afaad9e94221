/*
 * A refresh listener that keeps a boolean display flag on the owner up to date. The flag is false
 * while the owner's validator is settled, and otherwise it is whatever the owner's computeFlag
 * returns.
 */
package portal.publishers;

import unnamed.DisplayFlags;
import unnamed.Refreshable2;

final class UpdateFlagAction implements Refreshable2 {
    private ShortFlagPublisher owner;

    UpdateFlagAction(ShortFlagPublisher owner) {
        this.owner = owner;
    }

    public final void refresh() {
        // Being settled wins over the computed flag, so computeFlag is called only while the
        // validator is not settled.
        if (this.owner.validator.isSettled()) {
            this.owner.inner.setValue(DisplayFlags.box(false));
        } else {
            if (ShortFlagPublisher.computeFlag(this.owner)) {
                this.owner.inner.setValue(DisplayFlags.box(true));
                return;
            }

            this.owner.inner.setValue(DisplayFlags.box(false));
        }

    }
}
