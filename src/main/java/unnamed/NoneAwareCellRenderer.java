/*
 * Draws values through the column model's formatter and swaps in a placeholder label for values
 * NamedCircuitSet treats as none. Both paths apply validity styling from the SortedValueSet given
 * to render; the standard Swing entry point supplies an empty one.
 */
package unnamed;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import wmt.common.framework.SortedValueSet;

final class NoneAwareCellRenderer extends DefaultTableCellRenderer implements CellRendererWithState
{
    /**
     * A single label reused for every none cell, so its colour, text and font are overwritten on
     * each render.
     */
    private final JLabel placeholderLabel;
    private TableColumnSpec column;
    
    /**
     * The byte marker is not read; the one-argument constructor delegates here.
     */
    private NoneAwareCellRenderer(final TableColumnSpec column, final byte marker) {
        this.placeholderLabel = new JLabel();
        this.column = column;
    }
    
    public final Component render(final JTable table, final Object value, final boolean b, final boolean b2, final int n, final int n2, final SortedValueSet set) {
        final Component tableCellRendererComponent = super.getTableCellRendererComponent(table, this.column.model.formatValue(value), b, b2, n, n2);
        if (NamedCircuitSet.isNone(value)) {
            this.placeholderLabel.setOpaque(true);
            this.placeholderLabel.setBackground(tableCellRendererComponent.getBackground());
            // PASSTHROUGH is matched by identity and gets the passthrough label; every other none
            // value gets the none label.
            this.placeholderLabel.setText((value == NamedCircuitSet.PASSTHROUGH) ? Strings.passthroughLabel.format(new String[0]) : Strings.noneLabel.format(new String[0]));
            this.placeholderLabel.setFont(tableCellRendererComponent.getFont());
            AbstractColumnDefinition.applyValidity(table, (JComponent)this.placeholderLabel, set);
            return (Component)this.placeholderLabel;
        }
        ((JComponent)tableCellRendererComponent).setToolTipText((String)null);
        AbstractColumnDefinition.applyValidity(table, (JComponent)tableCellRendererComponent, set);
        // Unselected cells take the table's background instead of keeping a colour from an earlier
        // render.
        if (!b) {
            tableCellRendererComponent.setBackground(table.getBackground());
        }
        return tableCellRendererComponent;
    }
    
    public final Component getTableCellRendererComponent(final JTable table, final Object o, final boolean b, final boolean b2, final int n, final int n2) {
        return this.render(table, o, b, b2, n, n2, new SortedValueSet());
    }
    
    NoneAwareCellRenderer(final TableColumnSpec column) {
        this(column, (byte) 0);
    }
}
