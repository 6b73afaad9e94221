/*
 * Mouse listener that opens the owning auto-complete field's popup on every mouse press.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class MousePressHandler extends MouseAdapter {
	
	MousePressHandler(AutoCompleteField owner) {
        this.owner = owner;
	}
	
	public final void mousePressed(MouseEvent event) {
        this.owner.showPopup();
	}
	private AutoCompleteField owner;
}
