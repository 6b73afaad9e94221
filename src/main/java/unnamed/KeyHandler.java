/*
 * Key listener that hands each key press, with its event, to LimitedTextArea's static key handler
 * for the owning area.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class KeyHandler extends KeyAdapter {
	private LimitedTextArea owner;

	KeyHandler(LimitedTextArea owner) {
		this.owner = owner;
	}

	public final void keyPressed(KeyEvent event) {
		LimitedTextArea.onKeyPressed(this.owner, event);
	}
}
