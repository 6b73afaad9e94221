/*
 * Forwards each action event to InlineTextEditor.commit for the editor it was built with, so
 * firing the action commits that editor.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActionRefreshListener implements ActionListener {
    private InlineTextEditor owner;

    ActionRefreshListener(final InlineTextEditor owner) {
        this.owner = owner;
    }

    public final void actionPerformed(final ActionEvent event) {
        InlineTextEditor.commit(owner);
    }
}
