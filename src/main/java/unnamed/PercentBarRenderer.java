/*
 * Renders a numeric table cell as a horizontal bar with a percent caption. One ProgressBarLabel is
 * reused for every cell, so each call resets its text, range, value, border and accessible
 * description before returning it.
 */
package unnamed;

import java.awt.Component;
import java.awt.Dimension;

import javax.accessibility.AccessibleContext;
import javax.swing.BorderFactory;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.table.TableCellRenderer;

import wmt.common.gui.utilities.PortalLookAndFeel;

public final class PercentBarRenderer implements TableCellRenderer {

    // component for display
    private final ProgressBarLabel label;
    /**
     * Drawn only around the focused cell.
     */
    private Border border = BorderFactory.createLineBorder(PortalLookAndFeel.getColor("PrimaryTwo"), 1);

    public PercentBarRenderer(final int maxPctDecimals) {
        // The label is fixed at 100 by 10 pixels and transparent, so the table's own cell
        // background shows through.
        label = new ProgressBarLabel(100 * 5);
        label.setPreferredSize(new Dimension(100, 10)); // fixed size
        label.setOpaque(false);
    }

    // implements TableCellRenderer
    public Component getTableCellRendererComponent(final JTable table,
            final Object value, final boolean isSelected, final boolean hasFocus,
            final int row, final int column) {

        // A null value maps to -1 and is shown as not available; any other value must be a Number
        // and is truncated by intValue, so 42.9 displays as 42%.
        int percent = -1;
        if (value == null) {
            percent = -1;
        } else {
            final Number n = (Number) value;
            percent = n.intValue();
        }

        // Negative values show "-" with a zero range, so the bar is empty. Other values reset the
        // bar first and then set a 0 to 100 range, so a percent above 100 still goes to setValue
        // unchanged.
        if (percent < 0) {
            // N/A
            label.setText("-");
            label.reset(0);
            label.setMax(0);
        } else {
            label.setText(percent + "%");
            label.reset(0);
            label.setMax(100);
            label.setValue(percent);
        }

        // The shared label keeps its border between calls, so it is cleared explicitly for cells
        // without focus.
        if (hasFocus) {
            label.setBorder(border);
        } else {
            label.setBorder(null);
        }

        // Screen readers get the localized description followed by the caption, for example the
        // prefix then "42%".
        AccessibleContext ctx = label.getAccessibleContext();
        String text = label.getText();
        ctx.setAccessibleDescription(Strings.PERCENT_BAR_DESCRIPTION.get(new String[0]) + " " + text);

        return label;
    }
}
