/*
 * Handles mouse releases for a CircuitHighlightManager. A left double click asks the ActionManager
 * to run the ConfEditCircuits action, and a right click shows a popup built from the manager's
 * menu items when it has any.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Iterator;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

final class PopupMouseHandler extends MouseAdapter
{
	public final void mouseReleased(MouseEvent event)
	{
		if(event.getButton() == MouseEvent.BUTTON1 && event.getClickCount() >= 2)
	    {
	        // The empty branch means the action is dispatched only when the options report that
	        // editing is allowed.
	        if(!owner.options.isEditable());
			else
				ActionManager.getInstance().dispatchAction("ConfEditCircuits", null, this);
	    }
		else if(event.getButton() == MouseEvent.BUTTON3 && owner.menuItems.size() > 0)
		{
			JPopupMenu popupmenu = new JPopupMenu();
			for(Iterator iterator = owner.menuItems.iterator(); iterator.hasNext(); popupmenu.add((JMenuItem)iterator.next()));
			popupmenu.show(event.getComponent(), event.getX(), event.getY());
		}
	}

	private CircuitHighlightManager owner;

	private PopupMouseHandler(CircuitHighlightManager owner, byte b)
	{
		this.owner = owner;
	}

	PopupMouseHandler(CircuitHighlightManager owner)
	{
		this(owner, (byte)0);
	}
}
