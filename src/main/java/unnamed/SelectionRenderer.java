package unnamed;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/**
 * Shows mode selections by their display value; all other items are rendered unchanged.
 */
final class SelectionRenderer extends DefaultListCellRenderer 
{
    SelectionRenderer(SettingsPanel2 settingspanel2)
    {
    }

    public final Component getListCellRendererComponent(JList list, Object obj, int i, boolean flag, boolean flag1)
    {
        if(obj instanceof ModeSelection)
            obj = ((ModeSelection)obj).getDisplay();
        return super.getListCellRendererComponent(list, obj, i, flag, flag1);
    }
}
