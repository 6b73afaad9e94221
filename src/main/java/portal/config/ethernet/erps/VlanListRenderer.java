package portal.config.ethernet.erps;

import java.awt.Component;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

import unnamed.Decimal;

/**
 * Renders a set of tag protocol IDs as their labels joined by commas, for example
 * "Customer TPID (0x8100), (0x9100)"; an empty set renders as an empty string.
 */
final class VlanListRenderer extends DefaultListCellRenderer {

    public final Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean hasFocus) {
        if (value instanceof Collection) {
            StringBuffer text = new StringBuffer();
            for (Iterator iterator = ((Collection) value).iterator(); iterator.hasNext();) {
                Object id = iterator.next();
                if (text.length() > 0)
                    text.append(", ");
                if (id instanceof Decimal)
                    text.append(PortVlanEditor.describeIndex(((Decimal) id).intValue()));
                else if (id instanceof Integer)
                    text.append(PortVlanEditor.describeIndex(((Integer) id).intValue()));
                else
                    text.append(id);
            }
            value = text.toString();
        }
        return super.getListCellRendererComponent(list, value, index, isSelected, hasFocus);
    }
}
