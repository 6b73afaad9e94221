package portal.config.ethernet.erps;

import portal.publishers.MutableTable;
import portal.publishers.RowFilter;

import unnamed.Decimal;

import syviza.definition.MibDefinitions;

/**
 * Keeps the rows of ports that are in a group: group indexes start at 1, and group 0 (or no index)
 * holds the ports in none.
 */
final class GroupFilter implements RowFilter
{
    public final boolean applies(MutableTable row)
    {
        Object group = row.getValue2(MibDefinitions.groupIndex);
        return (group instanceof Decimal) && (((Decimal) group).intValue() != 0);
    }
}
