/*
 * Runnable that opens the user dialog in add mode over a parent frame and passes the collected
 * user data back through the first slot of an array the caller supplies.
 */
package unnamed;

import java.awt.Frame;
import java.util.List;

final class AddItemDialogRunner
	implements Runnable
{
	private List items;
	private byte[] data;
	private portal.publishers.RowValues[] results;
	private Frame parentFrame;

	AddItemDialogRunner(Frame parentFrame, List items, byte[] b, portal.publishers.RowValues[] results)
	{
		this.parentFrame = parentFrame;
		this.items = items;
		this.data = b;
		this.results = results;
	}
	
	public void run()
	{
		SnmpUserDialog result =
			new SnmpUserDialog(
				parentFrame,
				UserDialogMode.add,
				items,
				Messages.addUserTitle,
				data);
		
		result.setVisible(true);
		// This runs only after setVisible returns, so the caller must pass an array of length at
		// least one and read slot 0 once run has finished.
		results[0] = result.collectUserData();
	}
}
