package unnamed;

import java.awt.Graphics;
import java.awt.LayoutManager;

import javax.swing.JPanel;

/**
 * Panel that, when disabled, paints only its border and none of its background or children.
 */
class DisabledBorderPanel extends JPanel {
    public DisabledBorderPanel(LayoutManager manager) {
        super(manager);
    }

    @Override
    public void paint(Graphics graphics) {
        if (isEnabled()) {
            super.paint(graphics);
        } else {
            paintBorder(graphics);
        }
    }
}
