/*
 * Records the clicked cell's column and row on the owner, then rebuilds its popup menu and tooltip
 * only while no popup is visible.
 */
package unnamed;

class StatusUpdateListener implements Callback
{
	StatusUpdateListener(TributarySelector owner)
	{
		this.owner = owner;
	}

	public final void accept(TableCell cell)
	{
		owner.popupColumn = cell.getColumn();
		owner.popupRow = cell.getRow();
	    if(owner.popupMenu == null || !owner.popupMenu.isVisible())
	    {
			TributarySelector.refreshPopupMenu(owner);
			TributarySelector.refreshTooltip(owner);
	    }
	}
	
	private TributarySelector owner;
}
