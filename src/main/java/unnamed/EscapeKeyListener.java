/*
 * Closes the owning editor when the Escape key is pressed; this adapter ignores every other key.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class EscapeKeyListener extends KeyAdapter {
    private InlineTextEditor owner;

    EscapeKeyListener(final InlineTextEditor owner) {
        this.owner = owner;
    }

    public final void keyPressed(final KeyEvent event) {

        if (event.getKeyCode() == KeyEvent.VK_ESCAPE) {
            owner.close();
        }
    }
}
