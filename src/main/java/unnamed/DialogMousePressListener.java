/*
 * Commits the owning editor through InlineTextEditor.commit whenever a mouse button is pressed on
 * the component this adapter is registered on.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class DialogMousePressListener extends MouseAdapter {
    private InlineTextEditor owner;

    DialogMousePressListener(final InlineTextEditor owner) {
        this.owner = owner;
    }

    public final void mousePressed(final MouseEvent event) {
        InlineTextEditor.commit(owner);
    }
}
