package unnamed;

import java.awt.Component;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Shows one icon for an empty list and another, with a tooltip, for a non-empty list.
 */
final class IconListCellRenderer2 extends DefaultTableCellRenderer
{
  private Icon emptyIcon;
  private Icon filledIcon;

  public IconListCellRenderer2(IconToggleColumn paramIconToggleColumn, Icon paramIcon1, Icon paramIcon2)
  {
    this.emptyIcon = paramIcon1;
    this.filledIcon = paramIcon2;
  }

  public final Component getTableCellRendererComponent(JTable paramJTable, Object paramObject, boolean paramBoolean1, boolean paramBoolean2, int paramInt1, int paramInt2)
  {
    JLabel localJLabel = new JLabel();
    // Values that are not lists render as a blank label.
    if (paramObject instanceof List)
    {
      List localList;
      if ((localList = (List)paramObject).isEmpty())
        localJLabel.setIcon(this.emptyIcon);
      else {
        localJLabel.setIcon(this.filledIcon);
        localJLabel.setToolTipText(joinAsHtml(localList));
      }
    }
    return localJLabel;
  }

  /**
   * Entries go in without escaping and each is followed by a line break, so ["a","b"] gives
   * a<br>b<br>.
   */
  private static String joinAsHtml(List paramList) {
    String localObject = "<html><BODY>";
    for (String str : (List<String>)paramList)
      localObject = localObject + str + "<br>";
    localObject = localObject + "</Body></html>";
    return localObject;
  }
}
