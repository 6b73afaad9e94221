/*
 * When refreshed, compares the panel's selection model with the cell's value and, only if they
 * differ, sets a new SelectedNodeFilter on the panel's tree. getIndex reports Limits.MIN_VALUE.
 */
package portal.alarms.alarmactions;

import portal.publishers.ValueCell;

import unnamed.IndexedItem;
import unnamed.Limits;

final class SelectionUpdater
    implements
        IndexedItem
{
    SelectionUpdater(AlarmActionsPanel panel, ValueCell cell)
    {
        this.panel = panel;
        this.cell = cell;
    }

    /* Implementing IndexedItem */
    public void refresh()
    {
        /* Re-runs SelectedNodeFilter over the tree when the selection changed */
        if (!this.panel.selectionModel.equals(this.cell.getValue()))
        {
            this.panel.tree.setFilters(new SelectedNodeFilter(this), null);
        }
    }

    public int getIndex()
    {
        return Limits.MIN_VALUE;
    }

    /* Implementation details */
    private final AlarmActionsPanel panel;
    private final ValueCell cell;
}
