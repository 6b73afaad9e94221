package portal.diagnostics.ethernet;

import javax.swing.JComponent;

import portal.publishers.Table;

import unnamed.ConfigurableTable;
import unnamed.ResultGrid;
import unnamed.SizedColumn;
import unnamed.Strings;

/**
 * EthernetComponentFactory2 constructs a grid component that displays the
 * Ethernet connections held in a {@link portal.publishers.Table}.
 *
 */
public final class EthernetComponentFactory2
{
    private ResultGrid grid;

    /**
     * Constructs the grid for <code>connectionTable</code> with a "VC" column and a connection state column.
     *
     */
    public EthernetComponentFactory2(final Table connectionTable, final boolean isFullInterface)
    {
        // The column header "VC" is fixed. The state column takes its values from the stateType
        // registry.
        this.grid = new ResultGrid(null, connectionTable, isFullInterface, -1, isFullInterface, false);
        this.grid.addColumn(new ConfigurableTable("VC", EthernetPublisherSet.ENTRY_KEY, false, 4));
        this.grid.addColumn(new SizedColumn(Strings.stateColumnTitle.format(new String[0]), EthernetPublisherSet.portKey, ConnectionStateType.stateType));
    }

    /** @return the component of the grid
     */
    public final JComponent getComponent() {
        return this.grid.getEditorComponent();
    }
}
