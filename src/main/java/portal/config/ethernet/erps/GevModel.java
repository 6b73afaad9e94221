package portal.config.ethernet.erps;

import portal.publishers.Checkable;
import portal.publishers.Table;

import unnamed.Scope;

/**
 * The port aggregation model of the GEv3 switch: its port table and the column that identifies a
 * port in it.
 */
final class GevModel
{
    /**
     * The port of a row; the groups built from the port table list these values.
     */
    static final Checkable keyField = EthernetPortPublishers.portColumn;

    private GevModel()
    {
    }

    /**
     * The ports with their trunk settings and group indexes, shared by the aggregation editor and
     * the protection summary.
     */
    static Table portTable(final Scope scope)
    {
        return LacpTables.buildPortTable(scope);
    }
}
