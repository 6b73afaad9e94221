/*
 * Mouse listener that selects its item in the parent selection panel as soon as the button is
 * pressed, not on release or click.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class PressHandler extends MouseAdapter {
    private PanelController item;
    private SelectionPanel parent;

    PressHandler(SelectionPanel parent, PanelController item) {
        super();
        this.parent = parent;
        this.item = item;
    }

    public void mousePressed(MouseEvent event) {
        parent.select(item);
    }
}
