/*
 * On an action, runs an ActionInvoker over each of the owner's start callbacks, but only while the
 * owner's publisher has a value.
 */
package unnamed;

final class TriggerHandler implements ActionEventListener {

    private TimerView owner;

    public final void onAction() {
        if (owner.publisher.hasValue()) {
            owner.startCallbacks.forEachValue(new ActionInvoker());
        }
    }

    TriggerHandler(TimerView dialogPanel) {
        owner = dialogPanel;
    }
}
