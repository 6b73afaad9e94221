package portal.config.ethernet.erps;

import portal.config.ethernet.gev3.FlagClearFilter;
import portal.publishers.FilteredTable;
import portal.publishers.Table;

import unnamed.Scope;

/**
 * The port cells that the port group publishers (TagPublishers) combine.
 */
final class PortTables
{
    private PortTables()
    {
    }

    /**
     * The ports that the selected protection mode shows: the port keys less the ports of the other
     * protection side.
     */
    static Table createPortFilter(final Scope scope)
    {
        return FilteredTable.filter(EthernetPortPublishers.portRows(scope, EthernetPortPublishers.portKeys(scope), EthernetPortPublishers.namedPortColumn, EthernetPortPublishers.portColumn), new FlagClearFilter());
    }
}
