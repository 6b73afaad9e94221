/*
 * Renders a blank cell unless the value is a non-empty set. Otherwise it returns a new icon label
 * whose tooltip joins the prefix text with the indices, each shifted up by one, sorted and
 * comma-separated. The label is made opaque and given the base renderer's background.
 */
package unnamed;

import java.awt.Component;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import wmt.common.gui.utilities.Icons;

/** Cell renderer for sets of indices; shows a label whose tooltip lists the indices one-based */
final class IndexSetRenderer extends DefaultTableCellRenderer {
  private final LabelFormatter prefix;

  public IndexSetRenderer(LabelFormatter prefix) {
    this.prefix = prefix;
  }

  public Component getTableCellRendererComponent(JTable table, Object value,
                                                 boolean isSelected, boolean hasFocus, int row, int column) {
    // The base renderer gets an empty string, so it sets colours and borders but shows no text.
    Component component = super.getTableCellRendererComponent(table, "", isSelected, hasFocus, row, column);
    // A value that is not a set, or is an empty set, keeps the blank cell.
    if (!(value instanceof Set) || (((Set) value).isEmpty())) return component;
    JLabel link = new JLabel(Icons.INDICATOR.getIcon());
    // The TreeSet sorts the shifted numbers, so {3, 0, 2} is shown as 1,3,4.
    Set<Integer> displayValue = new TreeSet<>();
    //noinspection unchecked
    for (int number : (Set<Integer>) value) displayValue.add(NumberUtil.boxInt(number + 1));
    link.setToolTipText(Messages.INDEX_SET_TOOLTIP.format(new String[]{prefix.format(new String[0]), join(",", displayValue)}));
    link.setBackground(component.getBackground());
    // Opacity plus the copied background keeps the base cell's colour, including the selection
    // colour, behind the icon.
    link.setOpaque(true);
    return link;
  }

  /**
   * The values in their set order, separated by the separator, e.g. "1,3,4".
   */
  private static String join(String separator, Set values) {
    StringBuffer buffer = new StringBuffer();
    for (java.util.Iterator i = values.iterator(); i.hasNext();) {
      buffer.append(i.next());
      // No separator follows the last element; an empty set gives an empty string.
      if (i.hasNext())
        buffer.append(separator);
    }
    return buffer.toString();
  }
}
