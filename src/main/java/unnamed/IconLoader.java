package unnamed;

import javax.swing.ImageIcon;
import javax.swing.JComponent;

/**
 * Gives the icon of a name, for drawing on a component.
 */
public interface IconLoader {
    ImageIcon loadIcon(JComponent component, String name);
}
