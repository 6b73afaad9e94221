/*
 * Shows a ProtectedChannel in a list by its label and a null entry as an empty string; any other
 * value type throws ClassCastException.
 */
package unnamed;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

final class NameCellRenderer extends DefaultListCellRenderer
{

    NameCellRenderer(ChannelProtectionPanel panel)
    {
    }

    public final Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus)
    {
        if(value == null)
            return super.getListCellRendererComponent(list, "", index, isSelected, cellHasFocus);
        else
            return super.getListCellRendererComponent(list, ((ProtectedChannel)value).label(), index, isSelected, cellHasFocus);
    }
}
