package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * A double click in the popup's list takes the clicked item and closes the popup.
 */
final class DoubleClickHandler extends MouseAdapter {

    private final AutoCompleteField owner;

    DoubleClickHandler(AutoCompleteField owner) {
        this.owner = owner;
    }

    public final void mouseClicked(MouseEvent event) {
        if (event.getClickCount() == 2) {
            this.owner.commit();
        }
    }
}
