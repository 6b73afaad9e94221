package unnamed;

import java.awt.event.MouseEvent;

/**
 * A double click on the available list adds the selected items, as the add button does.
 */
final class AvailableListMouseListener extends ClickHandler
{
    private TributarySelector owner;

    AvailableListMouseListener(TributarySelector owner)
    {
		this.owner = owner;
    }

    /**
     * Only an exact click count of two adds; triple clicks report three and are ignored.
     */
    public final void mouseClicked(MouseEvent event)
    {
	if(event.getClickCount() == 2)
		new SelectionClearListener(owner).actionPerformed(null);
    }
}
