/*
 * Table cell renderer that shows an icon rather than text in one shared, centred label, with the
 * cell value's text as the tooltip and the accessible description. The label is sized to the
 * largest icon set so far plus padding.
 */
package unnamed;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;

public class IconCellRenderer extends StripedCellRenderer {
  private Icon defaultIcon = null;
  
  private Icon nullValueIcon = null;
  
  private final JLabel label = new JLabel();
  
  /**
   * Both sizes start at 16 and only grow: setting a 24 by 12 icon makes them 24 and 16, so the
   * label becomes 28 by 20.
   */
  private int iconWidth = 16;
  
  private int iconHeight = 16;
  
  public IconCellRenderer() {
    label.setOpaque(true);
    updateLabelSize();
  }
  
  public final void setDefaultIcon(Icon paramIcon) {
    defaultIcon = paramIcon;
    updateSize(paramIcon);
  }
  
  public final void setNullValueIcon(Icon paramIcon) {
    nullValueIcon = paramIcon;
    updateSize(paramIcon);
  }
  
  public Component getTableCellRendererComponent(JTable paramJTable, Object paramObject, boolean paramBoolean1, boolean paramBoolean2, int paramInt1, int paramInt2) {
    // Every property is set again on each call because the one label serves all cells.
    if (paramBoolean1) {
      label.setBackground(paramJTable.getSelectionBackground());
    } else {
      label.setBackground(getRowColor(paramInt1, paramJTable));
    } 
    Object object = paramObject;
    IconCellRenderer iconCellRenderer = this;
    // A null value shows nullValueIcon, or defaultIcon when that is unset; any other value always
    // shows defaultIcon.
    Icon icon = null;
    if (object == null)
      icon = iconCellRenderer.nullValueIcon; 
    if (icon == null)
      icon = iconCellRenderer.defaultIcon; 
    Icon shownIcon = icon;
    String str = null;
    if (paramObject != null)
      str = paramObject.toString(); 
    label.setIcon(shownIcon);
    label.setHorizontalAlignment(SwingConstants.CENTER);
    label.setToolTipText(str);
    label.getAccessibleContext().setAccessibleDescription(str);
    return label;
  }
  
  private void updateSize(Icon paramIcon) {
    if (paramIcon != null) {
      iconWidth = Math.max(iconWidth, paramIcon.getIconWidth());
      iconHeight = Math.max(iconHeight, paramIcon.getIconHeight());
      updateLabelSize();
    } 
  }
  
  private void updateLabelSize() {
    Dimension dimension = new Dimension(iconWidth + 4, iconHeight + 4);
    label.setMinimumSize(dimension);
    label.setPreferredSize(dimension);
  }
}
