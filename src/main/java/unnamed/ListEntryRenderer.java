/*
 * Renders ItemKey2 list entries as labels with their "#" description. Entries with an ordinal are
 * drawn bold in highlight colours and cannot stay selected. Other entries use the list's selection
 * background and a 13-point font when selected, and white with 12-point otherwise.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

import wmt.common.gui.utilities.PortalLookAndFeel;

final class ListEntryRenderer extends JLabel
  implements ListCellRenderer
{
  public ListEntryRenderer(TributarySelector selector) {
    new Color(0, 0, 128);
    // Opaque so the background colour set per cell is actually painted.
    setOpaque(true);
    setIconTextGap(12);
  }

  public final Component getListCellRendererComponent(JList list, Object entry, int index, boolean isSelected, boolean isFocused)
  {
    ItemKey2 de = (ItemKey2)entry;
    setText(de.describe(true, "#"));
    Color bgColor;
    Color fgColor;
    if (de.hasOrdinal())
    {
      bgColor = PortalLookAndFeel.getColor("GrayHighlight");
      fgColor = PortalLookAndFeel.getColor("InvalidField");
      setFont(PortalLookAndFeel.getBoldTenFont());
      if (isSelected)
        list.getSelectionModel().removeIndexInterval(index, index);
    }
    else
    {
      if (isSelected)
      {
        bgColor = list.getSelectionBackground();
        fgColor = Color.BLACK;
        setFont(Font.decode("Arial-PLAIN-13"));
      }
      else
      {
        bgColor = Color.WHITE;
        fgColor = Color.BLACK;
        setFont(Font.decode("Arial-PLAIN-12"));
      }
    }
    setBackground(bgColor);
    setForeground(fgColor);
    // One label serves every cell; each call resets text, font and colours so nothing carries over
    // from the previous cell.
    return this;
  }
}
