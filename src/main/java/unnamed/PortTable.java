/*
 * Presents ports as one table with a fixed set of named columns, merging physical ports from a
 * port table with channels whose labels come from a second table. createPortTable assembles the
 * inputs from a scope and wraps the result in a chooser that depends on whether the port table is
 * enabled. Reading builds one row per physical port, then one per channel, adding per-port flags
 * looked up in maps filled at construction. Writing routes each edited row back to the source
 * table its slot belongs to. Every source publisher is exposed through getItems, so a change to
 * any of them refreshes the rows.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import portal.publishers.BasicTable;
import portal.publishers.BinaryToggle;
import portal.publishers.Checkable;
import portal.publishers.CombinedTable;
import portal.publishers.ExtendedRows;
import portal.publishers.NamedColumn;
import portal.publishers.RowValues;
import portal.publishers.Subscribable;
import portal.publishers.Table;
import portal.publishers.TableChooser;
import portal.publishers.TableDefinition;
import portal.publishers.ValueCell;
import portal.publishers.ValueRow;
import wmt.common.components.MediaType;
import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

public final class PortTable implements TableDefinition
{
    /**
     * portKey holds each row's ShelfSlot, which filterRows uses to decide where a row is written
     * back.
     */
    public static final Checkable portKey         = new NamedColumn (false);
    public static final Checkable portAssociation = new NamedColumn (false);
    public static final Checkable portName        = new NamedColumn (true);
    public static final Checkable vlanPortMode    = new NamedColumn ("vlanPortMode", true);
    public static final Checkable portIndex       = new NamedColumn (true);
    public static final Checkable portRate        = new NamedColumn (true);
    public static final Checkable portLabel       = new NamedColumn (true);
    public static final Checkable portEnabledFlag = new NamedColumn (false);
    public static final Checkable portIndexFlag   = new NamedColumn (false);
    public static final Checkable portHeader       = new NamedColumn (false);
    public static final Checkable portActive       = new NamedColumn (false);
    private final ValueCell portIdentity;
    private final Map portFlagsByKey;
    private final Table pendingTable;

    private final Table portTable;
    private final ValueCell selectedAddress;

    private final Map portsByKey;

    private final Table enabledTable;

    private PortTable (ValueCell identity, Table table, Table pending, PortBank bank, Table enabled, ValueCell selected)
    {
        this.portsByKey     = new HashMap();
        this.portFlagsByKey = new HashMap();
        this.portIdentity   = identity;
        this.portTable      = table;
        this.pendingTable   = pending;
        this.enabledTable   = enabled;
        this.selectedAddress = selected;
        // Each port graph is indexed by its root in two maps, one to its value source and one to
        // its items. createRow looks these maps up by a row's ShelfSlot, and a slot with no entry
        // yields false.
        PublisherGraph[] graphs = bank.getPorts();
        for (int i = 0, length = graphs.length; i < length; i++) {
            PublisherGraph current = graphs [i];
            portsByKey.put (current.getRoot(), current.getValueSource());
            portFlagsByKey.put (current.getRoot(), current.getItems());
        }
    }

    public static Table createPortTable (Scope context)
    {
        ExtendedRows portCoordinate;
        Table globalInput;
        Table portTable;
        CombinedTable combinedTable;

        // The channel labels become the pending table, which getRows2 reads by row and filterRows
        // writes by channel index.
        portCoordinate = context.tableAll (new ObjectDef[] {MibDefinitions.channelLabel});
        portTable = PortPublishers.buildPortTable (context);
        globalInput = EthernetPortSettings.buildGlobalInput (context);
        // The enabled table is the global input when the global-input-enabled scalar selects it,
        // and otherwise a table built from the same columns by BasicTable.ofColumns.
        combinedTable = new CombinedTable (
            new PortTable (VlanOperator.buildVlanInput (context), portTable, portCoordinate, PortBank.forContext (context),

                new TableChooser (
                    BinaryToggle.select
                    (
                        context.scalarAll
                        (
                            MibDefinitions.globalInputEnabled
                        )
                    ),
                    globalInput,
                    BasicTable.ofColumns (globalInput.getColumns())
                ),

                AccountSource.forDefault (context)
            )
        );

        // The outer level follows the same pattern: the port-table-enabled scalar chooses between
        // the combined table and a table built from its columns alone.
        return new TableChooser (
            context.scalar (MibDefinitions.portTableEnabled),
            combinedTable,
            BasicTable.ofColumns (combinedTable.getColumns())
        );
    }

    public Checkable[] getColumns2 ()
    {
        return new Checkable[] {portKey, portName, vlanPortMode,
        portIndex, portRate, portLabel, portHeader,
        portIndexFlag, portEnabledFlag, portActive};
    }

    public Subscribable[] getItems ()
    {
        List list;
        list = new ArrayList();
        // Both flag maps contribute all of their values, so a change to any port's flag publishers
        // is reported too.
        list.addAll (portsByKey.values());
        list.addAll (portFlagsByKey.values());
        list.add (portTable);
        list.add (pendingTable);
        list.add (portIdentity);
        list.add (enabledTable);
        list.add (selectedAddress);
        return (Subscribable[])list.toArray (new Subscribable[0]);
    }

    public List getRows2 ()
    {
        ArrayList list;
        list = new ArrayList();
        // Walks every index of the port table and keeps only the indices that ShelfSlot maps to a
        // physical port.
        for (int i = 0; i < portTable.size2(); i++) {
            try {
                ShelfSlot port;
                if ((port = ShelfSlot.fromIndex (i)).isPhysicalPort()) {
                    MediaType information;
                    information = MediaType.find ((DisplayOption)portTable.getValue (i, PortPublishers.mediaClassSource), (ChoiceType)portTable.getValue (i, PortPublishers.mediaKindSource));
                    // The active flag falls back to false when the enabled table has fewer rows;
                    // for example, an enabled table of 4 rows leaves port index 6 inactive.
                    list.add (
                        createRow (
                            port,
                            (String)portTable.getValue (i, PortPublishers.dataSource),
                            information,
                            (Decimal)portTable.getValue (i, PortPublishers.statusSource),
                            (Decimal)portTable.getValue (i, PortPublishers.modeSource),
                            (String)portTable.getValue (i, PortPublishers.labelSource),
                            (i >= enabledTable.size2()? DisplayFlags.box (false) : (Boolean)enabledTable.getValue (i, MibDefinitions.activeFlag)).booleanValue()
                        )
                    );
                }
            }
            catch (IllegalArgumentException e) {
                // Any IllegalArgumentException while building a row is reported on standard output
                // with the index, and that row is skipped so the remaining rows are still built.
                System.out.println (Strings.invalidPortRow.format (new String[0]) + " " + i);
            }
        }
        // Channels follow the physical ports in the slot numbering
        for (int i = 0; i < pendingTable.size2(); i++)
        {
            ShelfSlot port;
            // Channel slots start at CHANNEL_6's index, so pending row i maps to slot i plus that
            // offset; slots that are not channels are skipped.
            port = ShelfSlot.fromIndex (i + ShelfSlot.CHANNEL_6.getIndex2());

            if (port.isChannel()) {
                // The name is the channel prefix plus the one-based channel number, so channel
                // index 0 shows the prefix followed by " 1". Media, index and rate are fixed
                // defaults, and the row is never active. The label bytes are decoded with the
                // platform default charset, the same charset filterRows uses to encode them.
                list.add (
                    this.createRow (
                        port,
                        Strings.channelPrefix.format(new String[0]) +" " +(1 + port.getChannelIndex()),
                        MediaType.DEFAULT,
                        Decimal.ZERO,
                        Decimal.ZERO,
                        new String (((ByteArrayKey)pendingTable.getValue (i, MibDefinitions.channelLabel)).getBytes()),
                        false
                    )
                );
            }
        }
        return list;
    }

    private RowValues createRow (ShelfSlot port, String name, MediaType mediaType, Decimal index, Decimal priority, String label, boolean active)
    {
        ValueRow row;
        row = new ValueRow ();
        // Flags come from the two per-port maps; a slot that is missing from a map gives false
        // instead of failing.
        row.setValue (PortTable.portIndexFlag, DisplayFlags.box (asBoolean ((ValueCell)portsByKey.get (port))));
        row.setValue (PortTable.portEnabledFlag, DisplayFlags.box (asBoolean ((ValueCell)portFlagsByKey.get (port))));
        row.setValue (PortTable.portHeader, portIdentity.getValue());
        row.setValue (PortTable.portKey, port);
        // The association is derived from the slot and the current value of the selected-address
        // cell.
        row.setValue (PortTable.portAssociation, ProtectedChannel.fromRole (port, (TreeRoleBinding)selectedAddress.getValue()));
        row.setValue (PortTable.portName, name);
        row.setValue (PortTable.vlanPortMode, mediaType);
        row.setValue (PortTable.portIndex, index);
        row.setValue (PortTable.portLabel, label);
        // The numeric mode becomes a Priority level here, and filterRows turns it back into a
        // Decimal.
        row.setValue (PortTable.portRate, new Priority (priority.intValue()));
        row.setValue (PortTable.portActive, DisplayFlags.box (active));
        return new RowValues (row);
    }

    private static boolean asBoolean (ValueCell cell)
    {
        if (null == cell) {
            return false;
        }
        // A cell that is present must hold a non-null Boolean, or the cast or the unboxing throws.
        return ((Boolean)cell.getValue()).booleanValue();
    }

    // -------------------------------------------------------------------------
    // Writing Changed Rows Back Into the Table
    // -------------------------------------------------------------------------
    public List filterRows (List changedRows)
    {
        RowValues row;
        ShelfSlot port;

        Iterator it = changedRows.iterator();
        while (it.hasNext()) {
            row = (RowValues)it.next();

            // Every changed row must hold a ShelfSlot under portKey; slots that are neither
            // physical ports nor channels are ignored.
            if ((port = (ShelfSlot)row.getValue2 (PortTable.portKey)). isPhysicalPort()) {
                int index;
                // A physical port row is written back at the slot's own index, the same port table
                // index that getRows2 read it from.
                index = port.getIndex2();
                portTable.setValue (index, PortPublishers.dataSource, row.getValue2 (PortTable.portName));
                // The media type is split back into its class and kind, the reverse of the
                // MediaType.find call in getRows2.
                portTable.setValue (index, PortPublishers.mediaClassSource, ((MediaType)row.getValue2 (PortTable.vlanPortMode)).getMediaClass());
                portTable.setValue (index, PortPublishers.mediaKindSource, ((MediaType)row.getValue2 (PortTable.vlanPortMode)).getMediaKind());
                portTable.setValue (index, PortPublishers.statusSource, row.getValue2 (PortTable.portIndex));
                portTable.setValue (index, PortPublishers.modeSource, new Decimal (((Priority)row.getValue2 (PortTable.portRate)). level));
                portTable.setValue (index, PortPublishers.labelSource, row.getValue2 (PortTable.portLabel));
            }
            else if (port.isChannel())
            {
                // A channel row's label is re-encoded as bytes and written into the pending table
                // at the channel index.
                int channelIndex = port.getChannelIndex();
                pendingTable.setValue (channelIndex, MibDefinitions.channelLabel, new ByteArrayKey (((String)row.getValue2 (PortTable.portLabel)).getBytes()));
            }
        }
        // Always returns null.
        return null;
    }

    public Integer getSize2 ()
    {
        // No maximum size is reported.
        return null;
    }
}
