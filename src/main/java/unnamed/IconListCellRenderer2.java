/*
 * Renders a table cell as a new label that shows only an icon. A list value shows the empty icon
 * when the list is empty; otherwise it shows the filled icon with an HTML tooltip that puts each
 * entry on its own line. Non-list values, including null, produce a blank label.
 */
package unnamed;

import java.awt.Component;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

final class IconListCellRenderer2 extends DefaultTableCellRenderer
{
  private Icon emptyIcon;
  private Icon filledIcon;

  /**
   * The column argument is not stored; only the two icons are kept.
   */
  public IconListCellRenderer2(IconToggleColumn paramIconToggleColumn, Icon paramIcon1, Icon paramIcon2)
  {
    this.emptyIcon = paramIcon1;
    this.filledIcon = paramIcon2;
  }

  public final Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
  {
    JLabel label = new JLabel();
    if (value instanceof List)
    {
      List entries;
      if ((entries = (List)value).isEmpty())
        label.setIcon(this.emptyIcon);
      else {
        label.setIcon(this.filledIcon);
        label.setToolTipText(joinAsHtml(entries));
      }
    }
    return label;
  }

  private static String joinAsHtml(List entries) {
    String html = "<html><BODY>";
    // Each entry is cast to String, so the list must hold only strings. Example: ["a","b"] yields
    // <html><BODY>a<br>b<br></Body></html>.
    for (String str : (List<String>)entries)
      html = html + str + "<br>";
    html = html + "</Body></html>";
    return html;
  }
}
