package portal.config.ethernet.erps;

import portal.config.ethernet.gev3.FlagClearFilter;
import portal.publishers.FilteredTable;
import portal.publishers.Table;
import portal.publishers.ValueCell;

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
     * The ports in L1LA use, as a sorted set of slots: a port group gives them up to the single L1LA
     * group.
     */
    static ValueCell createUsedPorts(final Scope scope)
    {
        return EthernetPortPublishers.wrappedPorts(scope);
    }

    /**
     * The map from port to its settings that PortGroup.createPort names a single-port group from.
     */
    static ValueCell createUniquePorts(final Scope scope)
    {
        return EthernetPortPublishers.portConfigs(scope);
    }

    /**
     * The port that stands for a protected pair; the other member of the pair gets no group of its
     * own.
     */
    static ValueCell createWarnings(final Scope scope)
    {
        return EthernetPortPublishers.fallbackPorts(scope);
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
