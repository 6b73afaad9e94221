/*
 * Renders each table cell through a new striped renderer. An instance built as highlighted
 * prefixes the value with blue HTML font markup and right-aligns it; any other instance passes the
 * value unchanged and left-aligns it. The panel argument is accepted but not stored.
 */
package portal.diagnostics.dac;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

import unnamed.StripedCellRenderer;

import wmt.common.gui.utilities.PortalLookAndFeel;

/**
 * A highlight table cell renderer
 */
public final class HighlightTableCellRenderer implements TableCellRenderer
{
  /**
   * Fixed at construction, so every cell this instance renders gets the same markup and alignment
   * choice.
   */
  private final boolean highlighted;

  public HighlightTableCellRenderer(final DacDiagnosticsPanel panel,
      final boolean highlighted){
    this.highlighted = highlighted;
  }
  
  /**
   * A fresh delegate is built on every call, so no state carries from one cell to the next; the
   * delegate itself is the returned component.
   */
  public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
   
  	//replicate the striped cell renderer       
        DefaultTableCellRenderer defaultRenderer =
             new StripedCellRenderer(PortalLookAndFeel.getColor("Highlight"), 3);

        //highlighted values are right aligned, others left aligned
        defaultRenderer.getTableCellRendererComponent(table,
            highlighted ? "<html><font color='blue'>" + value : value,
            isSelected,
            hasFocus,
            row,
            column);
        // Set after the delegate has configured itself for the cell, so this alignment overrides
        // whatever the delegate applied.
        defaultRenderer.setHorizontalAlignment(highlighted ?
            SwingConstants.RIGHT : SwingConstants.LEFT);

        return defaultRenderer;
    }
 
}
