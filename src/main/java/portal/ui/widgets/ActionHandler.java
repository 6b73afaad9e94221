/*
 * Forwards every action event it receives to ClickableWidget.activate for its owner, as
 * ClickHandler does for mouse clicks.
 */
package portal.ui.widgets;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActionHandler implements ActionListener {
    private ClickableWidget owner;

    ActionHandler(ClickableWidget owner) {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent actionEvent) {
        ClickableWidget.activate(this.owner);
    }
}
