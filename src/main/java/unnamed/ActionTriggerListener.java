/*
 * On an action event, runs an ActionInvoker over each of the owner's stop callbacks, but only
 * while the owner's publisher has a value.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActionTriggerListener implements ActionListener {

    private TimerView owner;

    public final void actionPerformed(ActionEvent e) {
        if (owner.publisher.hasValue()) {
            owner.stopCallbacks.forEachValue(new ActionInvoker());
        }
    }

    ActionTriggerListener(TimerView dialogPanel) {
        owner = dialogPanel;
    }
}
