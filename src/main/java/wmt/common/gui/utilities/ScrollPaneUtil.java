package wmt.common.gui.utilities;

import javax.swing.JScrollPane;

/**
 * Settings shared by the scroll panes of the forms.
 */
public final class ScrollPaneUtil
{
	private ScrollPaneUtil()
	{
	}

	/**
	 * Makes the viewport opaque or not, so a transparent form lets the panel behind it show; the
	 * vertical bar scrolls by a form row.
	 */
	public static void configure(JScrollPane pane, boolean opaque)
	{
		pane.getViewport().setOpaque(opaque);
		pane.getVerticalScrollBar().setUnitIncrement(16);
	}
}
