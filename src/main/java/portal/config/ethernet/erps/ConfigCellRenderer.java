/*
 * Renders a table cell as a selection panel. Each call builds a fresh SelectionPanel from this
 * renderer's fixed sizes, multiple flag, colors and mode, and asks a DefaultTableCellRenderer to
 * style a component for the cell's selection and focus state. The ValueAdapter then carries that
 * styling and the cell value onto the panel. The public constructor supplies an empty color array.
 */
package portal.config.ethernet.erps;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

import portal.publishers.Checkable;

final class ConfigCellRenderer implements TableCellRenderer {
  private final DefaultTableCellRenderer defaultRenderer = new DefaultTableCellRenderer();
  private final int rowCount;
  private final int columnCount;
  private final boolean multiple;
  private final ValueAdapter converter;
  private final Color[] colors;
  private final ConfigMode mode;
  private Checkable currentValue;

  public ConfigCellRenderer(int rowCount, int columnCount, boolean multiple, ValueAdapter converter) {
    this(rowCount, columnCount, multiple, converter, new Color[0]);
  }

  private ConfigCellRenderer(int rowCount, int columnCount, boolean multiple, ValueAdapter converter, Color[] colors) {
    this.currentValue = null;
    this.mode = ConfigMode.UNKNOWEN;
    this.rowCount = rowCount;
    this.columnCount = columnCount;
    this.multiple = multiple;
    this.converter = converter;
    this.colors = colors;
  }

  /**
   * The component from the default renderer is only an input for the adapter and is not returned;
   * the table paints the adapter-filled panel. A new panel is built on every call, so no panel
   * state carries from one cell to the next.
   */
  public final Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
    SelectionPanel selectionPanel = new SelectionPanel(this.rowCount, this.columnCount, false, this.multiple, this.converter, this.colors, this.mode, null);
    JComponent rendered = (JComponent) this.defaultRenderer.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
    this.converter.apply(rendered, selectionPanel, value);
    return selectionPanel.panel;
  }
}
