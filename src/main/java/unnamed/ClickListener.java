/*
 * Action listener that, on any action event, expands the raised nodes of the alarm tree panel it
 * was built with.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ClickListener implements ActionListener {
   private AlarmTreePanel panel;

   ClickListener(AlarmTreePanel panel) {
      this.panel = panel;
   }

   public final void actionPerformed(ActionEvent e) {
      AlarmTreePanel.expandRaisedNodes(this.panel);
   }
}
