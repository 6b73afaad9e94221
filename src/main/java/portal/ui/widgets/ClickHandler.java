/*
 * Forwards each mouse click on the watched component to ClickableWidget.activate for its owner.
 */
package portal.ui.widgets;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class ClickHandler extends MouseAdapter {
    private ClickableWidget owner;

    ClickHandler(ClickableWidget owner) {
        this.owner = owner;
    }

    public final void mouseClicked(MouseEvent mouseEvent) {
        ClickableWidget.activate(this.owner);
    }
}
