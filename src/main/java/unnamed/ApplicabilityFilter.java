/*
 * Decides whether a column applies to a table row, taking a Pair of the row (first) and the
 * checkable column (second). Channel rows never take the label or visible columns. The visible
 * column follows the row's sortable flag. The selected, editable and required columns apply only
 * when the resizable and read-only flags are both true. Every other column applies.
 */
package unnamed;

final
class ApplicabilityFilter
    implements ObjectFilter
{

    public final boolean applies(Object m)
    {
        Pair p =  (Pair)m;
        ShelfSlot slot = (ShelfSlot)((portal.publishers.MutableTable)p._x).getValue2(ChannelConfigTable.inlineFlag);
        portal.publishers.Checkable checkable = (portal.publishers.Checkable)p._y;
        portal.publishers.MutableTable row = (portal.publishers.MutableTable)p._x;
        boolean applies;

        // This check runs first, so on a channel row the visible column is rejected even when its
        // sortable flag is true.
        if((slot.isChannel()) && (ChannelConfigTable.labelKey.equals(checkable) || ChannelConfigTable.visibleFlag.equals(checkable)))
        {
            return false;
        }

        if(ChannelConfigTable.visibleFlag.equals(checkable))
        {
            return (Boolean)row.getValue2(ChannelConfigTable.sortableFlag);
        }

        else if(ChannelConfigTable.selectedFlag.equals(checkable) || ChannelConfigTable.editableFlag.equals(checkable) || ChannelConfigTable.requiredFlag.equals(checkable))
        {
            // Each flag is unboxed, so a row holding null for resizable or read-only throws
            // NullPointerException.
            applies = (Boolean)row.getValue2(ChannelConfigTable.resizableFlag);

            if(applies && (Boolean)row.getValue2(ChannelConfigTable.readOnlyFlag))
            {
                applies = true;
            }
            else
            {
                applies = false;
            }

            return applies;
        }
        else
        {
            applies = true;
        }

        return applies;
    }

    ApplicabilityFilter(CeMasterSlave owner)
    {
    }
}
