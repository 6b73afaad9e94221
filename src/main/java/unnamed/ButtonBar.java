package unnamed;

import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * A row of buttons for the bottom of a window; a spacer pushes the buttons after it to the right.
 */
public class ButtonBar {
    private JFrame frame;
    private JPanel panel;

    public ButtonBar(JFrame frame) {
        this.frame = frame;
        this.panel = new JPanel();
        this.panel.setLayout(new BoxLayout(this.panel, BoxLayout.X_AXIS));
    }

    /**
     * Adds a button after those already there; a default button is the one the Enter key of the
     * frame presses (of several, the last one added).
     */
    public final JButton addButton(String label, ActionListener listener, boolean isDefault) {
        JButton button = new JButton(label);
        button.addActionListener(listener);
        if (this.panel.getComponentCount() > 0) {
            this.panel.add(Box.createHorizontalStrut(6));
        }
        this.panel.add(button);
        if (isDefault && this.frame != null) {
            this.frame.getRootPane().setDefaultButton(button);
        }
        return button;
    }

    public final void addSpacer() {
        this.panel.add(Box.createHorizontalGlue());
    }

    public final JPanel getPanel() {
        return this.panel;
    }
}
