package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Toggles the panel's icon on every action event.
 */
final class ActionForwarder implements ActionListener {
    private StatusIconPanel target;

    ActionForwarder(StatusIconPanel panel) {
        target = panel;
    }

    public final void actionPerformed(ActionEvent e) {
        target.toggleIcon();
    }

}
