package unnamed;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Schedules a {@link SelectAllRunnable} on the event thread when the text field receives focus.
 */
final class FocusSelector implements FocusListener {

    /** Text field handled by this listener */
    final JTextField field;

    /**
     * Create new instance of <code>FocusSelector</code>
     */
    FocusSelector(final JTextField field) {
        this.field = field;
    }

    @Override
	public void focusLost(FocusEvent target) {
        // do nothing
    }

    /**
     * Select-all is deferred to the event thread so it runs after the focus change completes.
     */
    @Override
	public void focusGained(FocusEvent target) {
        SwingUtilities.invokeLater(new SelectAllRunnable(this));
    }
}
