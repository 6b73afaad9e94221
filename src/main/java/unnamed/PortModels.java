/*
 * Builds the port configuration table for a scope. Three column sets are unioned with the rows of
 * five port object definitions. Computed cell rules are laid over four columns, and one more
 * column is filled from the MDI-X mode. The result is filtered through ProtocolFilter2. The column
 * keys are static, so every table built here shares them.
 */
package unnamed;

import portal.publishers.Checkable;
import portal.publishers.ExtendedRows;
import portal.publishers.FilteredTable;
import portal.publishers.NamedColumn;
import portal.publishers.OverlayTable;
import portal.publishers.Table;
import syviza.definition.EthernetPortMdiXMode;
import syviza.definition.ObjectDef;
import syviza.definition.ObjectDefs;
import syviza.definition.Tables;

public final class PortModels
{
    private static ObjectDef[] portTypes;
    public static final Checkable falseValue;
    public static final Checkable trueValue;
    public static final Checkable enabledValue;
    public static final Checkable activeValue;
    private static Checkable readyValue;

    public static Table createPortModel(final Scope scope)
    {
        // The common Ethernet, mode and MDI column sets are joined first; the object-definition
        // rows are unioned in afterwards.
        Table union = TableJoiner.union(scope.columns(Tables.CommonEthPortConfigMib.class), scope.columns(Tables.EthPortConfigMode.class), scope.columns(Tables.NCMPortConfigMDI.class));
        final ExtendedRows rows = scope.tableAll(PortModels.portTypes);
        union = TableJoiner.union(union, rows);
        final OverlayTable overlayTable = new OverlayTable(union);
        overlayTable.putCellRule(PortModels.falseValue, new LevelValueBinding());
        overlayTable.putCellRule(PortModels.trueValue, new BooleanStateBinding());
        overlayTable.putCellRule(PortModels.enabledValue, new NlValueAdapter());
        overlayTable.putCellRule(PortModels.readyValue, new ToggleFlagAdapter());
        // The activeValue cells are taken from portMdiXMode and read through the
        // EthernetPortMdiXMode descriptor.
        overlayTable.setCellFrom(PortModels.activeValue, ObjectDefs.portMdiXMode, EthernetPortMdiXMode.descriptor);
        return FilteredTable.filter(overlayTable, new ProtocolFilter2());
    }

    static {
        // The static block runs when the class is initialised, so createPortModel always sees
        // every column key and definition set.
        PortModels.portTypes = new ObjectDef[] { ObjectDefs.portConfigEntry, ObjectDefs.portConfigMode, ObjectDefs.portConfigType, ObjectDefs.portConfigState, ObjectDefs.portConfigRadio };
        // What each column holds comes from the cell rule attached in createPortModel, not from
        // the field name.
        falseValue = new NamedColumn(false);
        trueValue = new NamedColumn(true);
        new NamedColumn("RADIO_ENABLED", true);
        enabledValue = new NamedColumn(true);
        activeValue = new NamedColumn(true);
        PortModels.readyValue = new NamedColumn(true);
        new NamedColumn(false);
    }
}
