/*
 * Key listener for the selection dialog. It moves rows from the available table to the selected
 * table when the right arrow is pressed, and does nothing else for typed, pressed or released
 * keys.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class ArrowKeyHandler extends KeyAdapter {
	
	ArrowKeyHandler(TableSelectionDialog owner) {
		this.owner = owner;
	}
	
	public final void keyTyped(KeyEvent event) {
	}
	
	public final void keyPressed(KeyEvent event) {
		// The right arrow moves rows from available to selected.
		if (event.getKeyCode() == KeyEvent.VK_RIGHT) {
			this.owner.transferRows(this.owner.availableTable, this.owner.selectedTable);
		}
	}
	
	public final void keyReleased(KeyEvent event) {
		super.keyReleased(event);
	}
	
	private TableSelectionDialog owner;
}
