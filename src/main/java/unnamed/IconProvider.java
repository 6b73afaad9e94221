/*
 * Hands every icon request to StatusCellPanel.createIcon; the stored ToolTipView is not consulted
 * when loading.
 */
package unnamed;

import javax.swing.ImageIcon;
import javax.swing.JComponent;

final class IconProvider implements IconLoader
{
    private ToolTipView view;
    
    IconProvider(final ToolTipView view) {
        this.view = view;
    }
    
    public final ImageIcon loadIcon(final JComponent component, final String s) {
        return StatusCellPanel.createIcon(component, s);
    }
}
