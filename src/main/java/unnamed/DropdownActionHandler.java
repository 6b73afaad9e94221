/*
 * Action listener that opens the owning auto-complete field's popup on every action event.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DropdownActionHandler implements ActionListener {
	
	DropdownActionHandler(AutoCompleteField owner) {
		this.owner = owner;
	}
	
	public final void actionPerformed(ActionEvent event) {
		this.owner.showPopup();
	}
	
	private AutoCompleteField owner;
}
