/*
 * List cell renderer that shows the LACP none value as the none text and hands every other value
 * unchanged to the standard Swing rendering.
 */
package portal.config.ethernet.erps;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

import unnamed.Strings;

final class HidingListCellRenderer extends DefaultListCellRenderer
{
  HidingListCellRenderer(GevSettingsPanel panel)
  {
  }
  
  public final Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
                                          boolean cellHasFocus)
  {
    if (LacpTables.noneValue.equals(value))
      value = Strings.noneText.format();
    
    return super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
  }
}
