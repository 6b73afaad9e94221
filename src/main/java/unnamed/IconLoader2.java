/*
 * Icon loader that creates each requested icon through StatusCellPanel.createIcon, passing on the
 * component and name it receives.
 */
package unnamed;

import javax.swing.ImageIcon;
import javax.swing.JComponent;

final class IconLoader2
    implements IconLoader
{

    private DefaultToolTipView model;

    IconLoader2(DefaultToolTipView toolTipView)
    {
        model = toolTipView;
    }

    public final ImageIcon loadIcon(JComponent component, String s)
    {
        return StatusCellPanel.createIcon(component, s);
    }
}
