package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Toggles the panel's icon on every action event.
 */
final class ActionForwarder implements ActionListener {
    private StatusIconPanel target;

    ActionForwarder(StatusIconPanel statusiconpanel) {
        target = statusiconpanel;
    }

    public final void actionPerformed(ActionEvent actionevent) {
        target.toggleIcon();
    }

}
