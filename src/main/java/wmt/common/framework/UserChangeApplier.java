/*
 * Refresh callback that reads the current value from the owner's view and passes it to the owner's
 * applyUserChange.
 */
package wmt.common.framework;

import unnamed.Refreshable2;

final class UserChangeApplier implements Refreshable2 {
    private UserSettingControl owner;

    UserChangeApplier(UserSettingControl owner) {
        this.owner = owner;
    }

    public final void refresh() {
        this.owner.applyUserChange(this.owner._view.getValue());
    }
}
