/*
 * Defines a six-column table made of one terminal row followed by one row per slot, built from
 * three sources: the bridge-mode column of every row of a table, and two per-slot maps of Decimal
 * values. getRows2 reads these sources into rows, and filterRows takes edited rows in the same
 * order and writes them back to all three sources. The enabled column has no storage of its own:
 * it is read as "first value is non-zero" and written by choosing the first value.
 */
package portal.config.networking;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

import portal.publishers.Checkable;
import portal.publishers.CombinedTable;
import portal.publishers.NamedColumn;
import portal.publishers.RowValues;
import portal.publishers.Subscribable;
import portal.publishers.Table;
import portal.publishers.TableDefinition;
import portal.publishers.ValueCell;
import portal.publishers.ValueRow;

import unnamed.ComponentRegistry;
import unnamed.DisplayFlags;
import unnamed.Decimal;
import unnamed.InterfaceType;
import unnamed.Scope;
import unnamed.Strings;
import unnamed.TypeFilter;

import wmt.common.framework.ContextId;
import wmt.common.framework.DeviceType;

import syviza.definition.BridgeId;
import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

public final class RoutingTableModel implements TableDefinition {
    private final Table source;
    private final ValueCell primaryValues;
    private ValueCell secondaryValues;
    /**
     * These six column keys are static and shared by every instance; ValidatedInterfaceFilter
     * tests cells against the same keys.
     */
    public static Checkable nameColumn = new NamedColumn(false);
    public static Checkable ipColumn = new NamedColumn(false);
    public static Checkable typeColumn = new NamedColumn(true);
    public static Checkable enabledColumn = new NamedColumn(true);
    public static Checkable firstValueColumn = new NamedColumn(true);
    public static Checkable secondValueColumn = new NamedColumn(true);

    /**
     * The secondary cell comes before the primary one, matching the order of the call in create.
     */
    private RoutingTableModel(Table table, ValueCell secondary, ValueCell primary) {
        source = table;
        secondaryValues = secondary;
        primaryValues = primary;
    }

    public final Checkable[] getColumns2() {
        return new Checkable[]{nameColumn, ipColumn, typeColumn, firstValueColumn, enabledColumn, secondValueColumn};
    }

    public final List getRows2() {
        List rows = new ArrayList();
        // The terminal row always comes first: it reads bridge mode from source row 0, uses zero
        // as its first value and takes its second value from row 0's terminalValue column.
        rows.add(createRow(ContextId.TERMINAL, (BridgeId) source.getValue(0, MibDefinitions.bridgeMode), Decimal.ZERO, (Decimal) source.getValue(0, MibDefinitions.terminalValue)));
        // Slots follow the sorted key order of the primary map; every primary key must also be in
        // the secondary map, because its value is unboxed without a null check.
        for (Map.Entry entry : (Set<Map.Entry>) ((SortedMap) primaryValues.getValue()).entrySet()) {
            ContextId contextId = (ContextId) entry.getKey();
            Decimal firstValue = (Decimal) entry.getValue();
            Decimal secondValue = (Decimal) ((SortedMap) secondaryValues.getValue()).get(entry.getKey());
            // A slot is shown only when neither value is -1; for example, a first value of 3 with
            // a second value of -1 hides the slot.
            if (!(firstValue.intValue() == -1 || secondValue.intValue() == -1)) {
                rows.add(createRow(contextId, (BridgeId) source.getValue(RoutingTableModel.computeIndex(contextId), MibDefinitions.bridgeMode), firstValue, secondValue));
            }
        }
        return rows;
    }

    private static int computeIndex(ContextId contextId) {
        // The slot number is shifted by ROW_2's row minus 2; if ROW_2 were row 2, slot 5 would map
        // to source row 5. The slot name shown in each row uses this same index.
        return (contextId.getSlotNumber() + InterfaceType.ROW_2.getRow()) - 2;
    }

    private RowValues createRow(ContextId contextId, BridgeId bridgeId, Decimal firstValue, Decimal secondValue) {
        ValueRow valueRow = new ValueRow();
        if (contextId.isSlot()) {
            valueRow.setValue(nameColumn, new StringBuffer().append(Strings.slotNameFormat.format(new String[]{String.valueOf(RoutingTableModel.computeIndex(contextId))})).append(" - ").append(DeviceType.dacGe3Type.getDisplayName()).toString());
        } else {
            valueRow.setValue(nameColumn, Strings.terminalName.format(new String[0]));
        }
        // A first value of 0 shows as unchecked; any other value, 1 included, shows as checked.
        valueRow.setValue(enabledColumn, DisplayFlags.box(firstValue.intValue() != 0));
        valueRow.setValue(typeColumn, bridgeId);
        valueRow.setValue(firstValueColumn, firstValue);
        valueRow.setValue(ipColumn, contextId);
        valueRow.setValue(secondValueColumn, secondValue);
        return new RowValues(valueRow);
    }

    /**
     * Writes edited rows back and always returns null; item 0 of rows must be the terminal row, which
     * only updates row 0's bridge mode.
     */
    public final List filterRows(List rows) {
        List result = null;
        // For the terminal row only bridge mode is written; its first and second values are never
        // written back.
        source.setValue(0, MibDefinitions.bridgeMode, ((RowValues) rows.get(0)).getValue2(typeColumn));
        // Each map starts as a copy of its own current values, so slots missing from the list keep
        // their current entries.
        Map firstValues = new TreeMap((SortedMap) primaryValues.getValue());
        Map secondValues = new TreeMap((SortedMap) secondaryValues.getValue());
        // The loop starts at 1 to skip the terminal row.
        for (int i = 1; i < rows.size(); i++) {
            RowValues rowValues = (RowValues) rows.get(i);
            ContextId contextId = (ContextId) rowValues.getValue2(ipColumn);
            BridgeId bridgeId = (BridgeId) rowValues.getValue2(typeColumn);
            // A row counts as active if its box is checked or its bridge mode is anything other
            // than DISABLED.
            boolean active = ((Boolean) rowValues.getValue2(enabledColumn)).booleanValue() || bridgeId != BridgeId.DISABLED;
            Decimal firstValue = (Decimal) rowValues.getValue2(firstValueColumn);
            if (active) {
                Decimal storedValue;
                // An active row never stores 0: a checked row with a first value of 0 stores 1, so
                // it reads back as enabled, while an inactive row stores 0 whatever its first
                // value was.
                if (firstValue.intValue() == 0) {
                    storedValue = Decimal.ONE;
                } else {
                    storedValue = firstValue;
                }
                firstValues.put(contextId, storedValue);
            } else {
                firstValues.put(contextId, Decimal.ZERO);
            }
            secondValues.put(contextId, rowValues.getValue2(secondValueColumn));
            source.setValue(RoutingTableModel.computeIndex(contextId), MibDefinitions.bridgeMode, bridgeId);
        }
        // Both maps are written once, after every row has been processed.
        primaryValues.setValue(firstValues);
        secondaryValues.setValue(secondValues);
        return result;
    }

    public final Subscribable[] getItems() {
        return new Subscribable[]{primaryValues, source, secondaryValues};
    }

    public final Integer getSize2() {
        return null;
    }

    public static Table create(Scope scope) {
        Scope root = scope.root();
        ValueCell secondValues = ComponentRegistry.perSlot(root, new SlotFilter(), new SecondValueSource());
        // The first-value map covers only slots whose device type is dacGe3Type, the second-value
        // map covers the slots passed by SlotFilter, and the bridge-mode table spans every row of
        // the root scope.
        return new CombinedTable(new RoutingTableModel(root.tableAll(new ObjectDef[]{MibDefinitions.bridgeMode}), secondValues, ComponentRegistry.perSlot(root, new TypeFilter(DeviceType.dacGe3Type), new FirstValueSource())));
    }
}
