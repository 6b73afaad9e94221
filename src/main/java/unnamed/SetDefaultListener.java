package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Runs the set-default callback of a default button panel when its button is clicked.
 */
final class SetDefaultListener implements ActionListener {
    private final DefaultButtonPanel owner;
    private final Refreshable2 onSetDefault;

    SetDefaultListener(DefaultButtonPanel owner, Refreshable2 onSetDefault) {
        this.owner = owner;
        this.onSetDefault = onSetDefault;
    }

    public final void actionPerformed(ActionEvent event) {
        this.onSetDefault.refresh();
    }
}
