/*
 * When the value publisher is available and status display is enabled, a false value puts the
 * HTML-wrapped status message in the title label; true leaves the label unchanged.
 */
package unnamed;

final class StatusLabelUpdater5 implements Refreshable2 {

   StatusLabelUpdater5(PortPanel panel) {
      _owner = panel;
   }

   public void refresh() {
      if (_owner.valuePublisher.isAvailable() && _owner.settings.isStatusEnabled()) {
         if (!((Boolean)_owner.valuePublisher.getValue()).booleanValue()) {
            _owner.titleLabel.setText("<html>" + Strings.statusMessage.format() + "</html>");
         }
      }
   }

   private PortPanel _owner;

}
