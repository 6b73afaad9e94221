/*
 * When its action fires, removes the helper's address from the shared retry set and asks that
 * helper's manager to schedule a fresh reconnect.
 */
package wmt.common.framework;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RetryActionListener implements ActionListener
{
	private LoginHelper task;

	RetryActionListener(LoginHelper address)
	{
		task = address;
	}

	public final void actionPerformed(ActionEvent ignoredEvent)
	{
		ConnectionManager.retrying.remove(task.address);
		task.manager.scheduleReconnect(task.address);
	}
}
