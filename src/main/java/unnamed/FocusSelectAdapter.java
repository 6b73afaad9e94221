/*
 * Focus listener that queues a SelectAllTask for its text cell editor each time focus is gained.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.SwingUtilities;

final class FocusSelectAdapter extends FocusAdapter
{
    final TextCellEditor owner;
    
    FocusSelectAdapter(TextCellEditor owner) {
        this.owner = owner;
    }
    
    public final void focusGained(FocusEvent e) {
        // The task is queued for later so it runs only after the current focus event has been
        // fully handled.
        SwingUtilities.invokeLater(
                new SelectAllTask(this));
    }
}
