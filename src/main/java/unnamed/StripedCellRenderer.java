/*
 * Table cell renderer that paints selected cells with the table's selection background. Other
 * cells get either the table background or a stripe color, in alternating bands of stripeInterval
 * rows. Because one instance returns itself for every cell, the background is set again on each
 * call.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 *
 * Used to add striping to a cell renderer.
 * 
 */
public class StripedCellRenderer extends DefaultTableCellRenderer {
    private Color stripeColor = null;
    private int stripeInterval = 1;

    /**
     * No stripe color is set, so every unselected row uses the table background.
     */
    public StripedCellRenderer() {
        this(null, 1);
    }

    public StripedCellRenderer(final Color color, final int interval) {

        stripeColor = color;
        stripeInterval = interval;
    }

    public final void setStripeInterval(int interval) {
        stripeInterval = interval;
    }

    public final void setStripeColor(Color color) {
        stripeColor = color;
    }

    protected final Color getRowColor(final int rowIndex, final JTable table) {
        Color rowColor = table.getBackground();
        if (stripeColor != null) {
            // With interval 2, rows 0–1 fall in band 0 (plain) and rows 2–3 in band 1 (striped);
            // an interval of 0 skips the division and leaves the row plain.
            if (stripeInterval != 0 && (rowIndex / stripeInterval) % 2 == 1) {
                rowColor = stripeColor;
            }
        }

        return rowColor;
    }

    public Component getTableCellRendererComponent(final JTable table, final Object value, final boolean isSelected, final boolean hasFocus, final int row, final int column) {
        // The superclass call sets the text and default colors; the background chosen below
        // overrides them.
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

        if (isSelected) {
            setBackground(table.getSelectionBackground());
        } else {
            setBackground(this.getRowColor(row, table));
        }

        return this;
    }
}
