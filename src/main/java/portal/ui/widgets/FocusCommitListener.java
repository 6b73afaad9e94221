/*
 * When the text field loses focus, queues a ComponentRefresher for the owner on the event thread
 * instead of acting at once.
 */
package portal.ui.widgets;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.SwingUtilities;

final class FocusCommitListener extends FocusAdapter {
    final EncodedTextField owner;

    FocusCommitListener(EncodedTextField field) {
        this.owner = field;
    }

    public final void focusLost(FocusEvent focusEvent) {
        SwingUtilities.invokeLater(new ComponentRefresher(this));
    }
}
