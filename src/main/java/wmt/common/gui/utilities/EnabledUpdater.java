/*
 * Action listener that works out whether the DelimiterDialog's OK button is enabled from the
 * length of the panel's current delimiter.
 */
package wmt.common.gui.utilities;

import unnamed.ActionEventListener;

final class EnabledUpdater implements unnamed.ActionEventListener
{
	private DelimiterDialog owner;
	
	EnabledUpdater(final DelimiterDialog d)
	{
		owner = d;
	}
	
	public final void onAction()
	{
		owner.okButton.setEnabled(owner.panel.getDelimiter().length() >= 0);
	}
}
