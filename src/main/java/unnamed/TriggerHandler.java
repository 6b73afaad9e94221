package unnamed;

final class TriggerHandler implements ActionEventListener {

    private TimerView owner;

    /**
     * Sends start callbacks only while the publisher holds a value.
     */
    public final void onTrigger() {
        if (owner.publisher.hasValue()) {
            owner.startCallbacks.dispatch(new ActionInvoker());
        }
    }

    TriggerHandler(TimerView dialogPanel) {
        owner = dialogPanel;
    }
}
