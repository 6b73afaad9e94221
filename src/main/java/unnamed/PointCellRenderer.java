/*
 * List cell renderer that shows a Pair as its _y field, the letter x, then its _x field, and
 * renders any other value as the default renderer does.
 */
package unnamed;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

final class PointCellRenderer extends DefaultListCellRenderer {
    private PointCellRenderer(byte marker) {
    }

    public final Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
            boolean cellHasFocus) {
        if (value instanceof Pair) {
            Pair pair = (Pair) value;
            // Example: a pair with _y 480 and _x 640 is shown as 480x640.
            value = new StringBuffer().append(pair._y).append("x").append(pair._x).toString();
        }

        return super.getListCellRendererComponent(list,
                value,
                index,
                isSelected,
                cellHasFocus);
    }

    PointCellRenderer() {
        this((byte) 0);
    }
}
