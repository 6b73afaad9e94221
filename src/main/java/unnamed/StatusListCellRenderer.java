/*
 * List cell renderer that swaps a ContextLink item for its display status before default
 * rendering, so the list shows statuses. Other items render unchanged, and the panel argument is
 * not kept.
 */
package unnamed;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

final class StatusListCellRenderer extends DefaultListCellRenderer {

   StatusListCellRenderer(InterfaceDetailPanel panel) {
   }

   public final Component getListCellRendererComponent(JList list, Object item, int index, boolean isSelected, boolean cellHasFocus) {
      if(item instanceof ContextLink) {
         item = ((ContextLink)item).getDisplayStatus();
      }

      return super.getListCellRendererComponent(list, item, index, isSelected, cellHasFocus);
   }
}
