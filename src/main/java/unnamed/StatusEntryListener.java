package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Hands a status bar entry's argument to its handler when the entry's button is pressed.
 */
final class StatusEntryListener implements ActionListener {
    private final Handler3 handler;
    private final Object argument;

    StatusEntryListener(Handler3 handler, Object argument) {
        this.handler = handler;
        this.argument = argument;
    }

    public final void actionPerformed(ActionEvent e) {
        handler.handle(argument);
    }
}
