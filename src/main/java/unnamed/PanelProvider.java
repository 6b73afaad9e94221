/*
 * Exposes a Swing panel through a single accessor.
 */
package unnamed;

import javax.swing.JPanel;

public interface PanelProvider
{
    JPanel getPanel();
}
