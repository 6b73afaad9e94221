/*
 * Action listener that closes its DelimiterDialog without calling accept, unlike
 * AcceptActionListener.
 */
package wmt.common.gui.utilities;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class BoundActionListener implements ActionListener
{
	private DelimiterDialog owner;
	
	BoundActionListener(final DelimiterDialog d)
	{
		owner = d;
	}
	
	public final void actionPerformed(final ActionEvent evt)
	{
		owner.close();
	}
}
