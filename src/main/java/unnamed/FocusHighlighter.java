/*
 * Focus listener that sets the owner's display field background to the look-and-feel colour
 * PrimaryThree while it has focus, and to SecondaryThree once focus is lost.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import wmt.common.gui.utilities.PortalLookAndFeel;

final class FocusHighlighter extends FocusAdapter {
	
	FocusHighlighter(AutoCompleteField owner) {
		this.owner = owner;
	}

	public final void focusGained(FocusEvent event) {
		this.owner.displayField.setBackground(PortalLookAndFeel.getColor("PrimaryThree"));
	}

	public final void focusLost(FocusEvent event) {
		this.owner.displayField.setBackground(PortalLookAndFeel.getColor("SecondaryThree"));
	}
	
	private AutoCompleteField owner;
}
