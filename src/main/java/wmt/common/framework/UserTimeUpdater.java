/*
 * Refresh callback that forwards each refresh to its owner's changeUserTime.
 */
package wmt.common.framework;

import unnamed.Refreshable2;

final class UserTimeUpdater implements Refreshable2 {
    private UserSettingControl owner;

    UserTimeUpdater(UserSettingControl owner) {
        this.owner = owner;
    }

    public final void refresh() {
        this.owner.changeUserTime();
    }
}
