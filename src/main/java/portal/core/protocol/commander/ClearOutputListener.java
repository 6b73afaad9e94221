/*
 * Clears the window's output pane by removing everything from offset 0 up to the document's
 * current length. CommanderWindow.launch wires it to the clear-output button.
 */
package portal.core.protocol.commander;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.text.BadLocationException;

final class ClearOutputListener implements ActionListener {

    private CommanderWindow window;

    ClearOutputListener(CommanderWindow window) {
        this.window = window;
    }

    public final void actionPerformed(ActionEvent e) {
        CommanderWindow w = window;
        try {
            w.outputPane.getDocument().remove(0, w.outputPane.getDocument().getLength());
        } catch (BadLocationException ex) {}
    }

}
