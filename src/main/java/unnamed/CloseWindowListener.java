/*
 * Button action that closes the window holding the module table panel by disposing it.
 */
package unnamed;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

final class CloseWindowListener implements ActionListener {
    private ModuleTablePanel owner;

    CloseWindowListener(ModuleTablePanel owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        // The panel's component must be inside a window, because getWindowAncestor returns null
        // otherwise.
        Window window = SwingUtilities.getWindowAncestor(owner.getComponent());
        window.dispose();
    }
}
