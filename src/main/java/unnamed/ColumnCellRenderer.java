/*
 * Renders the cells of one configurable column. It draws on the owning ConfigurableTable for an
 * optional delegate renderer, value formatting, the editing font and a place to record the current
 * table.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import wmt.common.gui.utilities.PortalLookAndFeel;

final class ColumnCellRenderer extends DefaultTableCellRenderer
{
private final boolean decorate;
private Color defaultBackground;
private ConfigurableTable column;

public ColumnCellRenderer(ConfigurableTable owner, boolean decorate, int alignment)
{
    column = owner;
    this.decorate = decorate;
    setHorizontalAlignment(alignment);
    // Captured once so each render can restore the starting background, since one renderer
    // component is reused for every cell.
    defaultBackground = getBackground();
}

public final Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int columnIndex)
{
    column.table = table;
    setBackground(defaultBackground);
    Component component;
    // Header rows show a fixed placeholder text. Otherwise a delegate renderer on the column wins
    // over the column model's own formatting of the value.
    if(value == HeaderRowTableModel.HEADER_ROW)
        component = super.getTableCellRendererComponent(table, "...", isSelected, hasFocus, row, columnIndex);
    else
    if(column.renderer != null)
        component = column.renderer.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, columnIndex);
    else
        component = super.getTableCellRendererComponent(table, column.columnModel.formatValue(value), isSelected, hasFocus, row, columnIndex);
    // Foreground is set after either path, so it overrides whatever colour a delegate renderer
    // chose.
    if(isSelected)
        component.setForeground(table.getSelectionForeground());
    else
        component.setForeground(table.getForeground());
    // The column's font is applied only while the column is in editing mode.
    if(column.editing)
        component.setFont(column.font);
    if(decorate)
        PortalLookAndFeel.decorate(this);
    return component;
}
}
