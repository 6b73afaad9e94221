package unnamed;

final class AcknowledgeListener implements ReplyListener
{
    private RadioStateMachine executor;
    
    AcknowledgeListener(final RadioStateMachine executor) {
        super();
        this.executor = executor;
    }
    
    /**
     * A reply for another request, or with a nonzero index, resets the phase to 0. A reply with an
     * error status is released and also resets to 0; any other reply moves to phase 6.
     */
    public final void onDataChange(final ChangeEvent2 changeEvent2) {
        Messages.replyReceived.format(new String[0]);
        if (this.executor.getSession() != null && this.executor.getSession().equals(changeEvent2.getSource())) {
            if (changeEvent2.getIndex() != 0) {
                this.executor.setPhase(0);
                return;
            }
            final ConnectionContext message;
            if ((message = this.executor.getSession().getEditorValue()).hasError()) {
                Messages.replyAccepted.format(new String[0]);
                message.release();
                this.executor.setPhase(0);
                return;
            }
            Messages.replyRejected.format(new String[0]);
            this.executor.setPhase(6);
            return;
        }
        this.executor.setPhase(0);
    }
}
