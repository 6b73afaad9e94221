/*
 * Renders a range-valued table cell through the formatter's own range renderer, or, when the
 * formatter rejects the cell, as a right-aligned text label styled like the stock renderer. Both
 * paths apply validity styling from a status list, and the label path may first add a
 * missing-maximum warning to that list. The same JLabel is reused for every label render.
 */
package unnamed;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

import wmt.common.framework.Level2;
import wmt.common.framework.SortedValueSet;
import wmt.common.framework.TypedName;

final class StatusCellRenderer5 extends DefaultTableCellRenderer implements ValidatingCellRenderer {
    
    private RangeTableCellEditor formatter;
    
    private final JLabel label = new JLabel();

    private StatusCellRenderer5(RangeTableCellEditor formatter, byte marker) {
        this.formatter = formatter;
    }

    public final Component renderCell(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column, SortedValueSet statusList) {
        // Initialize the stock rendering to the proper style
        DefaultTableCellRenderer defaultComponent = (DefaultTableCellRenderer)super.getTableCellRendererComponent(table, "hi", isSelected, hasFocus, row, column);
        AbstractColumnDefinition.applyValidity(table, defaultComponent, statusList);
        if (formatter.isValidAt(value, row, column)) {
            Component rangeEditor = formatter.rangeModel.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            JComponent jRangeEditor = (JComponent)rangeEditor;
            AbstractColumnDefinition.applyValidity(table, jRangeEditor, statusList);
            return rangeEditor;
        } else {
            RangeSelection selection = (RangeSelection)value;
            label.setHorizontalAlignment(SwingConstants.RIGHT);
            // Copy font, border and colors from the stock component so the label matches other
            // cells.
            label.setFont(defaultComponent.getFont());
            label.setBorder(defaultComponent.getBorder());
            label.setBackground(defaultComponent.getBackground());
            label.setForeground(defaultComponent.getForeground());
            label.setOpaque(true);
            // A null or invalid selection shows an empty cell.
            if (selection != null && selection.isValid()) {
                label.setText(selection.toDisplayString());
            } else {
                label.setText("");
            }
            // The warning goes into the caller's status list before styling, so it affects this
            // render and the caller can see it afterwards.
            if (!RangeTableCellEditor.hasMaxSize(value)) {
                statusList.mergeFrom(new SortedValueSet(new TypedName(Level2.LEVEL_1, Strings.missingMaximumWarning.format(new String[0]))));
            }
            AbstractColumnDefinition.applyValidity(table, label, statusList);
            return label;
        }
    }

    public final Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        // Each plain render starts from an empty status list, so only warnings found for this cell
        // apply.
        return renderCell(table, value, isSelected, hasFocus, row, column, new SortedValueSet());
    }

    StatusCellRenderer5(RangeTableCellEditor formatter) {
        this(formatter, (byte) 0);
    }

}
