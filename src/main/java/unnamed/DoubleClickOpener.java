/*
 * On a mouse click counted as exactly two, runs SelectionActionListener3 for the owning
 * TributarySelector with a null event.
 */
package unnamed;

import java.awt.event.MouseEvent;

final class DoubleClickOpener extends ClickHandler
{
    private TributarySelector owner;

    DoubleClickOpener(TributarySelector owner)
    {
		this.owner = owner;
    }

    public final void mouseClicked(MouseEvent event)
    {
	if(event.getClickCount() == 2)
		new SelectionActionListener3(owner).actionPerformed(null);
    }
}
