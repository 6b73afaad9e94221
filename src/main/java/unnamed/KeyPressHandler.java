/*
 * Key listener that forwards each key press, together with the owner's display field, to
 * AutoCompleteField.handleKey.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class KeyPressHandler extends KeyAdapter {
	
	KeyPressHandler(AutoCompleteField owner) {
		this.owner = owner;
	}
	
	public final void keyPressed(KeyEvent event) {
		AutoCompleteField.handleKey(this.owner, event, this.owner.displayField);
	}
	
	private AutoCompleteField owner;
}
