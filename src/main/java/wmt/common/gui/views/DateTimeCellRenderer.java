/*
 * Renders table cells with the striped base renderer, first turning any ZonedDate into text in
 * that value's own time zone, for example a weekday, day-month-year and a time to the millisecond;
 * other values reach the base renderer unchanged.
 */
package wmt.common.gui.views;

import java.awt.Component;

import javax.swing.JTable;

import unnamed.DateFormatter2;
import unnamed.StripedCellRenderer;

import wmt.common.framework.ZonedDate;

final class DateTimeCellRenderer extends StripedCellRenderer {
    @Override
    public final Component getTableCellRendererComponent(final JTable table, Object o, final boolean b, final boolean b2, final int n, final int n2) {
        if (o instanceof ZonedDate) {
            final ZonedDate zonedDate;
            o = DateFormatter2.formatDate((zonedDate = (ZonedDate)o).getDate(), "EE dd-MMM-yyyy  HH:mm:ss.SSS (z)", zonedDate.getTimeZone(), false);
        }
        return super.getTableCellRendererComponent(table, o, b, b2, n, n2);
    }
}
