package portal.config.ethernet.erps;

import java.util.Arrays;

import portal.publishers.Checkable;
import portal.publishers.MutableTable;

import unnamed.ObjectFilter;
import unnamed.Pair;

import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

import unnamed.ObjectDefinitions;

/**
 * Decides per cell whether it can be edited; each cell is passed in as a pair of row and column.
 */
final class PortFilter implements ObjectFilter
{
    /** The column whose cells a row's read-only flag decides. */
    private static final ObjectDef EDITABLE = ObjectDefinitions.getInstance().getObject("EDITABLE");
    /** Whether a port row is read-only. */
    private static final ObjectDef READ_ONLY = ObjectDefinitions.getInstance().getObjectOfType("READ_ONLY", (byte) 68);

    PortFilter(PortVlanEditor editor)
    {
    }

    public boolean applies(Object value)
    {
        Pair cell = (Pair)value;
        if (cell._y == EDITABLE)
        {
            MutableTable row = (MutableTable)cell._x;
            // The editable column follows the row's read-only flag alone.
            return !((Boolean)row.getValue2(READ_ONLY)).booleanValue();
        }
        else
        {
            // Protected ports only allow the port VLAN and ingress tag columns.
            MutableTable row = (MutableTable)cell._x;
            return !((Boolean)row.getValue2(EthernetPortPublishers.portConfigColumn.isProtectedPort())).booleanValue() || Arrays.asList(new Checkable[] { MibDefinitions.portVlan, PortTable.ingTag }).contains(cell._y);
        }
    }
}
