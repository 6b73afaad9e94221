/*
 * Refresh hook that reapplies the PortPanel's current state to the panel, and does nothing while
 * that state is null.
 */
package unnamed;

final class ReleaseHandler implements Refreshable2 {
   
   ReleaseHandler(PortPanel panel) {
      _owner = panel;
   }

   public void refresh() {
      if (_owner.currentState != null) {
         PortPanel.applyState(_owner, _owner.currentState);
      }
   }

   private PortPanel _owner;

}
