package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.Action;

import wmt.common.app.UserAccount;

/**
 * Debug menu item "Enable Alarm": opens the alarm actions view (ConfAlarmActions), where the
 * alarms are enabled, when the signed-in account is allowed to use it.
 */
// Read from MenuBarManager's debug menu (label "Enable Alarm"), ActionManager's ConfAlarmActions item and
// MenuBarManager.isAllowed (the account check an action item goes through).
final class EnableAlarmHandler implements Handler3 {
    EnableAlarmHandler(MenuBarManager owner) {
    }

    public final void handle(Object subject) {
        Action action = ActionManager.getInstance().lookupAction("ConfAlarmActions");
        if (action == null || !action.isEnabled()) {
            return;
        }
        // Not permitted unless the account holds the action's flag.
        if (!(action instanceof BaseAction) || !UserAccount.create().hasAnyFlag(new int[] {
                ((BaseAction) action).getValueFor(UserAccount.create().getLevelType()) })) {
            return;
        }
        action.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "ConfAlarmActions"));
    }
}
