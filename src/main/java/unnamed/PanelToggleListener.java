/*
 * Action handler that calls AlarmTreePanel.selectRaised with its panel and false; the event is
 * ignored.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PanelToggleListener implements ActionListener {
   private AlarmTreePanel panel;

   PanelToggleListener(AlarmTreePanel panel) {
      this.panel = panel;
   }

   public void actionPerformed(ActionEvent e) {
      AlarmTreePanel.selectRaised(panel, false);
   }
}
