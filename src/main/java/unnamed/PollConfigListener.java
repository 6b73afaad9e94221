/*
 * Listener that moves a radio state machine through its phases while a configuration save is
 * polled. It examines only events at index 0 from the machine's current session; any other event
 * resets the phase to 0. An error in the session's editor value also resets the phase to 0, after
 * resetting the context unless it supports 66. Without an error, the first entry's status code
 * picks the next phase.
 */
package unnamed;

final class PollConfigListener implements DataChangeListener {
   private RadioStateMachine stateMachine;

   PollConfigListener(RadioStateMachine stateMachine) {
      this.stateMachine = stateMachine;
   }

   public final void onDataChange(ChangeEvent2 ev) {
         Strings.saveStarted.format(new String[0]);
         if(this.stateMachine.getSession() != null && this.stateMachine.getSession().equals(ev.getSource())) {
            if(ev.getIndex() == 0) {
               ConnectionContext context;
               if((context = this.stateMachine.getSession().getEditorValue()).hasError()) {
                  if(context.supports(66)) {
                     Strings.saveDone.format(new String[0]);
                     this.stateMachine.setPhase(0);
                  } else {
                     Strings.saveRetry.format(new String[0]);
                     context.reset();
                     this.stateMachine.setPhase(0);
                  }
               } else {
                  Object[] itemList;
                  // Only the first entry is read, so the entry list must not be empty.
                  int status = ((AbstractValueField)(itemList = context.getEntries())[0]).getCode();
                  (new StringBuffer()).append("Config save poll value -").append(status).toString();
                  // Codes 1 and 2 lead to phase 3, code 3 to phase 5, code 4 to phase 4, and any
                  // other code to phase 0.
                  switch(status) {
                  case 1:
                  case 2:
                     this.stateMachine.setPhase(3);
                     return;
                  case 3:
                     this.stateMachine.setPhase(5);
                     return;
                  case 4:
                     this.stateMachine.setPhase(4);
                     return;
                  default:
                     this.stateMachine.setPhase(0);
                  }
               }
            } else {
               this.stateMachine.setPhase(0);
            }

         } else {
            this.stateMachine.setPhase(0);
         }
   }
}
