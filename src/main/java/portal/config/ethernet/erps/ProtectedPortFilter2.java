package portal.config.ethernet.erps;

import portal.publishers.MutableTable;

import unnamed.ObjectFilter;
import unnamed.Pair;

/**
 * Decides per cell of the TPID tagging table whether it can be edited; each cell is passed in as a
 * pair of row and column. On a protected port only the port name cell applies.
 */
final class ProtectedPortFilter2 implements ObjectFilter
{
    ProtectedPortFilter2(TpidTaggingPanel panel)
    {
    }

    public final boolean applies(Object value)
    {
        Pair cell = (Pair)value;
        MutableTable row = (MutableTable)cell._x;
        if (((Boolean)row.getValue2(EthernetPortPublishers.portConfigColumn.isProtectedPort())).booleanValue())
            return EthernetPortPublishers.namedPortColumn.equals(cell._y);
        return true;
    }
}
