package wmt.common.gui.views;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * A class that listens to the closing of the dialog window and calls the 
 * dialog to close it
 */
final class WindowCloseListener2 extends WindowAdapter
{
	/**
	 * the object to inform of the closing
	 */
	private StartupDialog owner;

	/**
	 * creates a new window close listener
	 *
	 * @param dialog the object to call when the window is closing
	 */
	WindowCloseListener2( StartupDialog dialog )
	{
		owner = dialog;
	}

	/**
	 * Closing the window cancels the page it shows, as Escape does.
	 */
	public void windowClosing( WindowEvent windowEvent )
	{
		StartupDialog.cancelActivePage( owner );
	}
}
