/*
 * Refresh hook for a PortPanel. While the input publisher is available, it colours the panel from
 * the connection status icon and sets one tooltip on the root panel and its children. The tooltip
 * is the mapped port name, then ": " and the status text, with the separator only when both parts
 * are non-blank.
 */
package unnamed;

import javax.swing.JPanel;

import portal.publishers.ValueCell;
import wmt.common.framework.CircuitStatusIcon;
import wmt.common.gui.utilities.ComponentUtils;

final class DisplayNameUpdater implements Refreshable2 {

   DisplayNameUpdater(PortPanel panel, ValueCell index) {
      _owner = panel;
      _index = index;
   }

   public void refresh() {
      // When the input is unavailable nothing is touched, so the previous colour and tooltip stay.
      if (_owner.inputPublisher.isAvailable()) {
         CircuitStatusIcon status = PortPanel.statusFor(_owner, (ConnectionTypeOptions)_owner.inputPublisher.getValue());
         _owner.setBaseColor(status.getColor());
         
         JPanel panel = _owner.rootPanel;
         PortNameMap names = (PortNameMap)_index.getValue();
         ConnectionTypeOptions options = (ConnectionTypeOptions)_owner.inputPublisher.getValue();
         StringBuffer text = new StringBuffer();
         if (names != null && options != null) {
            text.append(names.getName(options.getName()));
            if (!StringUtils.isBlank(status.getText())) {
               if (!StringUtils.isBlank(text.toString())) {
                  text.append(": ");
               }
               text.append(status.getText());
            }
         }
         String toolTip = text.toString();
         // A blank result is passed on as null rather than as empty text.
         if (StringUtils.isBlank(toolTip)) {
            toolTip = null;
         }
         
         ComponentUtils.setToolTipRecursive(panel, toolTip);
      }
   }

   private ValueCell _index;

   private PortPanel _owner;

}
