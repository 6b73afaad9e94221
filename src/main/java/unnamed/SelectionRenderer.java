/*
 * A list renderer that shows a mode selection by its display value and passes any other value
 * unchanged to the default renderer.
 */
package unnamed;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

final class SelectionRenderer extends DefaultListCellRenderer 
{
    SelectionRenderer(SettingsPanel2 panel)
    {
    }

    public final Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus)
    {
        if(value instanceof ModeSelection)
            value = ((ModeSelection)value).getDisplay();
        return super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
    }
}
