/*
 * Action listener for a DelimiterDialog that first marks the dialog as accepted and then closes
 * it.
 */
package wmt.common.gui.utilities;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AcceptActionListener implements ActionListener
{
	private DelimiterDialog owner;
	
	AcceptActionListener(final DelimiterDialog d)
	{
		owner = d;
	}
	
	public final void actionPerformed(final ActionEvent evt)
	{
		owner.accept(true);
		owner.close();
	}
}
