package portal.config.ethernet.erps;

import portal.publishers.Checkable;
import portal.publishers.Table;

import unnamed.KeyColumn;
import unnamed.RadioPublishedTableModel;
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

    // Read from GevSettingsPanel: the ring pane lists the port table too, so its key column shows
    // the port of a row, as the groups pane's KeyColumn over keyField does.
    static final KeyColumn ringColumn = new KeyColumn(keyField);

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

    /**
     * The radio selection model over the LAG and LACP settings of the ports
     * (EthernetPortPublishers.radioTable). The settings panel only keeps its selection live.
     */
    static RadioPublishedTableModel highlightModel(final Scope scope)
    {
        return EthernetPortPublishers.radioTable(scope);
    }

    /**
     * The radio selection model over the flow control and port settings with the trunk names
     * (EthernetPortPublishers.radioConfigTable).
     */
    static RadioPublishedTableModel recoveryModel(final Scope scope)
    {
        return EthernetPortPublishers.radioConfigTable(scope);
    }

    /**
     * The radio selection model over the auto-negotiation, speed, duplex, MDI and pause settings
     * (EthernetPortPublishers.radioTableAlt).
     */
    static RadioPublishedTableModel syntaxModel(final Scope scope)
    {
        return EthernetPortPublishers.radioTableAlt(scope);
    }
}
