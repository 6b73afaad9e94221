package unnamed;

/**
 * Reply to the connect request of the radio state machine: a complete reply for the current
 * request moves to phase 2 (start the radio step); any other source, index or an incomplete reply
 * resets to phase 0.
 */
final class ConnectionEventHandler implements ReplyListener
{
    private RadioStateMachine machine;

    ConnectionEventHandler(final RadioStateMachine machine) {
        this.machine = machine;
    }

    public final void onDataChange(final ChangeEvent2 changeEvent2) {
        if (this.machine.getSession() != null && this.machine.getSession().equals(changeEvent2.getSource())) {
            if (changeEvent2.getIndex() == 0 && this.machine.getSession().getEditorValue().isComplete()) {
                this.machine.setPhase(2);
                return;
            }
        }
        this.machine.setPhase(0);
    }
}
