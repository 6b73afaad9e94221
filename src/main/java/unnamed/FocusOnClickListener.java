/*
 * Mouse listener that moves keyboard focus to the host panel's text field on press and again on
 * click, so focus moves before the button is released.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class FocusOnClickListener extends MouseAdapter {
    private SpinnerNumberPanel host;

    FocusOnClickListener(SpinnerNumberPanel spinnerNumberPanel) {
        super();
        host = spinnerNumberPanel;
    }

    public final void mousePressed(MouseEvent mouseEvent) {
        host.textField.requestFocus();
    }

    public final void mouseClicked(MouseEvent mouseEvent) {
        host.textField.requestFocus();
    }
}
