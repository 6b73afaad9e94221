/*
 * On every action event, applies the owning ModePanel's selected mode through
 * ModePanel.applySelectedMode.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ModeChangeListener implements ActionListener
{
	private ModePanel owner;

	ModeChangeListener(ModePanel owner)
	{
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent e)
	{
		ModePanel.applySelectedMode(owner);
	}
}
