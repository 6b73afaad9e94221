/*
 * Builds a reusable single row of icon labels from NamedItem entries, with a rigid gap of the
 * given spacing between neighbours. Transparent filler panels of cellSize follow the icons until
 * minRows cells exist. One HTML tooltip on the row lists each item's image and title as a table
 * row. Each call clears and refills the same panel, so every caller gets that one component back.
 */
package wmt.common.gui.utilities;

import java.awt.Dimension;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import wmt.common.framework.NamedItem;

public final class IconRowPanel
{
  private final JPanel panel = new JPanel();
  private Dimension cellSize;
  private int minRows;
  private int spacing;

  public IconRowPanel()
  {
    // Along the X axis the icons sit in a single row.
    panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
    panel.setDoubleBuffered(false);
  }

  public final JComponent createIconRow(NamedItem[] items, Dimension cellSize, int minRows, int spacing) {
    int icon_count = 0;
    // Clearing first lets the panel be rebuilt on every call without leftover labels or spacers.
    panel.removeAll();
    this.cellSize = cellSize;
    this.minRows = minRows;
    this.spacing = spacing;

    if ((items != null) && (items.length > 0))
    {
      HtmlBuilder html = new HtmlBuilder();
      html.beginDocument();
      html.openTable(" cellSpacing=0 cellPadding=3");
      html.rowOpen();
      html.cellOpen();
      html.beginTable();

      int last_icon_index = items.length - 1;
      for (int icon_index = 0; icon_index < items.length; icon_index++)
      {
        // Null entries still count, so they hold an empty cell and reduce the filler added later.
        icon_count++;
        NamedItem item = items[icon_index];
        JLabel label = new JLabel();

        String name = "";
        label.setOpaque(false);
        label.setVerticalAlignment(SwingConstants.CENTER);
        if (item != null)
        {
          label.setIcon(item.getIcon());
          name = item.getTitle();
        }

        panel.add(label);
        // There is no gap after the last label, so n labels get n-1 spacers.
        if (icon_index != last_icon_index)
        {
          panel.add(Box.createRigidArea(new Dimension(this.spacing, 0)));
        }

        String icon_cell = "";
        // Only ImageIcon icons give a description for the tooltip's image cell; other icons leave
        // that cell empty.
        if ((item != null) && (item.getIcon() instanceof ImageIcon))
        {
          String description = ((ImageIcon) item.getIcon()).getDescription();
          icon_cell = HtmlBuilder.imageTag(description);
        }
        html.addRow(new String[] { HtmlBuilder.cell(icon_cell), HtmlBuilder.spacerCell(20), HtmlBuilder.cell(name) });
      }

      html.closeTable();
      html.cellClose();
      html.rowClose();
      html.closeTable();
      html.endDocument();
      panel.setToolTipText(html.getHtml());
    }
    else
    {
      // A null tooltip text removes the row's tooltip.
      panel.setToolTipText(null);
    }

    fillEmptyCells(icon_count);

    return panel;
  }

  /**
   * For example, 2 items with minRows 5 add fillers for indices 2, 3 and 4; once the item count
   * reaches minRows, nothing is added.
   */
  private void fillEmptyCells(int fillFrom)
  {
    for (int icon_index = fillFrom; icon_index < minRows; icon_index++)
    {
      JPanel cell = new JPanel();
      cell.setOpaque(false);
      cell.setPreferredSize(cellSize);
      panel.add(cell);
    }
  }
}
