/*
 * Result handler that first passes each result to the write task. It then asks the owner's
 * confirmer, with the threshold and accept/reject callbacks, or starts the result at once when
 * confirmation is disabled.
 */
package unnamed;

import portal.publishers.HTMLPopup;

final class RevertingListener implements ResultHandler {
   
   RevertingListener(ContextMapper state, ContextProvider writeTask) {
      _state = state;
      _sink = writeTask;
   }

   public void handleResult(final Lifecycle2 result) {
      _sink.handleRequest(result);
      
      if (_state.enabled) {
         _state.owner.confirmer.confirm(_state.threshold, new AcceptedCallback(this, result), new RejectedCallback(this, result));
      } else {
         result.start();
      }
      
      // Runs after either branch; it acts only when the pending view is an HTMLPopup, and then
      // sets revertPending to false.
      cancelRevertTimer();
   }

   public void cancelRevertTimer() {
      if (_state.owner.pendingView instanceof HTMLPopup) {
         System.out.println("drop revert timer");
         ((HTMLPopup)_state.owner.pendingView).addListener();
         _state.owner.revertPending.setValue(DisplayFlags.box(false));
      }
   }

   private ContextMapper _state;
   
   private ContextProvider _sink;

}
