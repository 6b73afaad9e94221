/*
 * On any action, clears the owner's first box if its third box is selected at that moment, and
 * otherwise leaves both boxes alone.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SelectionCheckListener implements ActionListener
{
	private OptionsPanelControl owner;

	SelectionCheckListener(OptionsPanelControl owner)
	{
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent event)
	{
	    if(owner.thirdBox.isSelected())
		owner.firstBox.setSelected(false);
	}
}
