package portal.config.ethernet.erps;

import portal.publishers.Checkable;

import unnamed.KeyColumn;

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
}
