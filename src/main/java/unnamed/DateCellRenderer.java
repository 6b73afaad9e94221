/*
 * Table cell renderer that shows ZonedDate values as text with day name, date, time to
 * milliseconds and zone, and passes any other value to the striped renderer unchanged.
 */
package unnamed;

import java.awt.Component;

import javax.swing.JTable;

import wmt.common.framework.ZonedDate;

final class DateCellRenderer extends StripedCellRenderer
{
    /**
     * One formatter per renderer instance, built once and reused for every cell it paints.
     */
    private final TimestampFormatter formatter = DateFormatter2.createFormatter("EE dd-MMM-yyyy  HH:mm:ss.SSS (z)", false);

    @Override
    public Component getTableCellRendererComponent(final JTable table, final Object value, final boolean selected, final boolean focused, final int row, final int column) {
        if (value instanceof ZonedDate) {
            final ZonedDate timestamp;
            timestamp = (ZonedDate)value;
            return super.getTableCellRendererComponent(table, this.formatter.format(timestamp), selected, focused, row, column);
        }
        return super.getTableCellRendererComponent(table, value, selected, focused, row, column);
    }
}
