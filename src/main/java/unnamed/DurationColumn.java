package unnamed;

import java.awt.Component;
import java.awt.Font;
import java.math.BigDecimal;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import portal.publishers.Checkable;
import portal.publishers.RowValues;

/**
 * Editable diagnostics duration, any whole number from 0 up. A duration edited away from the one
 * on the radio is shown in bold, with the radio's duration as its tooltip.
 */
public final class DurationColumn extends AbstractColumnDefinition
{
    final Checkable changed;

    final Checkable radioDuration;

    /**
     * @param duration the edited duration
     * @param changed true in a row whose duration differs from the radio's
     * @param radioDuration the duration on the radio
     */
    public DurationColumn(String label, Checkable duration, Checkable changed, Checkable radioDuration)
    {
        super(label, duration, true);
        this.changed = changed;
        this.radioDuration = radioDuration;
    }

    public final TableCellRenderer createRenderer()
    {
        return new ChangeMarker(this);
    }

    public final TableCellEditor createEditor()
    {
        return new NumericCellEditor(new IntPair(Integer.MAX_VALUE, 0), 0, BigDecimal.ONE);
    }

    /**
     * The row of the table last drawn, or null when the table has no such row yet.
     */
    final RowValues rowAt(int row)
    {
        List rows = getSelectedItems();
        if (row < 0 || row >= rows.size()) {
            return null;
        }
        return (RowValues) rows.get(row);
    }

    /**
     * Draws the duration, marking a changed one.
     */
    static final class ChangeMarker extends DefaultTableCellRenderer
    {
        private final DurationColumn column;

        ChangeMarker(DurationColumn column)
        {
            this.column = column;
        }

        public final Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
                boolean hasFocus, int row, int col)
        {
            JLabel label = (JLabel) super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, col);
            // The renderer is shared by every cell, so font and tooltip are reset on each call.
            label.setFont(table.getFont());
            label.setToolTipText(null);
            RowValues values = this.column.rowAt(row);
            if (values != null && Boolean.TRUE.equals(values.getValue2(this.column.changed))) {
                label.setFont(table.getFont().deriveFont(Font.BOLD));
                Object onRadio = values.getValue2(this.column.radioDuration);
                label.setToolTipText(onRadio == null ? null : onRadio.toString());
            }
            return label;
        }
    }
}
