/*
 * Accepts a tree item only when it is a selected AlarmActionItem. Any other type throws
 * ClassCastException.
 */
package portal.alarms.alarmactions;

import unnamed.ObjectFilter;

final class SelectedNodeFilter
    implements
        ObjectFilter
{
    SelectedNodeFilter(SelectionUpdater updater)
    {
    }

    /* Implementing ObjectFilter */
    public boolean applies(Object change)
    {
        AlarmActionItem item = (AlarmActionItem) change;

        return item.isSelected();
    }
}
