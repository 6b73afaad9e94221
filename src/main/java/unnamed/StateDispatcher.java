/*
 * Refresh hook that works only when the panel's summary is enabled. It shows "?" for an
 * unavailable or unknown input state. Otherwise it renders the state as a compact summary or as a
 * detail view, as the panel settings choose.
 */
package unnamed;

final class StateDispatcher implements Refreshable2 {

   StateDispatcher(PortPanel panel) {
   	_owner = panel;
   }
   
   public void refresh() {
   	if (_owner.settings.isSummaryEnabled()) {
         if (!_owner.inputPublisher.isAvailable() || ((ConnectionTypeOptions)_owner.inputPublisher.getValue()).isUnknown()) {
         	_owner.summaryLabel.setText("?");
         } else {
         	ConnectionTypeOptions state = (ConnectionTypeOptions)_owner.inputPublisher.getValue();
         	if (_owner.settings.isCompactSummary()) {
         		PortPanel.updateSummary(_owner, state);
         	} else {
         		PortPanel.buildDetail(_owner, state);
         	}
         }
      }
   }

   private PortPanel _owner;

}
