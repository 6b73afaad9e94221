/*
 * List cell renderer that shows each RangeSelection value by its display string and a null value
 * as empty text.
 */
package unnamed;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

public final class DisplayStringRenderer extends DefaultListCellRenderer
{
  public final Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus)
  {
    String text;
    // Any value that is not a RangeSelection makes this cast throw ClassCastException.
    if ((RangeSelection)value == null)
      text = "";
    else
      text = ((RangeSelection)value).toDisplayString();
    return super.getListCellRendererComponent(list, text, index, isSelected, cellHasFocus);
  }
}
