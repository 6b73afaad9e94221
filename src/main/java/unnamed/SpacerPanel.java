package unnamed;

import javax.swing.JPanel;

/**
 * An empty, see-through panel that takes up the space its layout gives it.
 */
public class SpacerPanel extends JPanel {
    public SpacerPanel() {
        setOpaque(false);
    }
}
