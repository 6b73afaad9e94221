/*
 * Adapts a joined port settings table and a small table of tag values into view rows with two
 * derived columns. egr tag is the tag value at the row's egress index, and ing tag is the set of
 * tag values whose bits are set in the row's ingress mask. getRows2 turns indexes and masks into
 * values. filterRows does the reverse for edited rows: it writes satisfied columns back and
 * recomputes the index and mask from the values. buildTable wires both tables together, while
 * createSelector and createCounter build value cells over the tag value table alone.
 */
package portal.config.ethernet.erps;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;

import portal.publishers.Checkable;
import portal.publishers.CombinedTable;
import portal.publishers.NamedColumn;
import portal.publishers.OperationNode;
import portal.publishers.RowValues;
import portal.publishers.Subscribable;
import portal.publishers.Table;
import portal.publishers.TableDefinition;
import portal.publishers.ValueCell;
import portal.publishers.ValueRow;

import unnamed.Decimal;
import unnamed.NumberUtil;
import unnamed.Scope;
import unnamed.TableJoiner;

import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

public final class PortTable implements TableDefinition
{
    public static final Checkable ingTag;
    public static final Checkable egrTag;
    /**
     * The derived columns are listed here too; getRows2 copies them from the primary table and
     * then overwrites them.
     */
    private static final Checkable[] columns;
    private final Table primary;
    private final Table secondary;

    private PortTable(final Table primary, final Table secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    public final Checkable[] getColumns2() {
        return PortTable.columns;
    }

    public final List getRows2() {
        final ArrayList<RowValues> rows = new ArrayList<RowValues>();
        for (int i = 0; i < this.primary.size2(); ++i) {
            final ValueRow row = new ValueRow();
            for (final Checkable value : PortTable.columns) {
                row.setValue(value, this.primary.getValue(i, value));
            }
            // Only the low eight bits of the index are used, and an index at or past the tag
            // table's size yields egress tag 0. For example, 260 becomes 4, which reads tag row 4
            // if the table has at least five rows.
            final int egressIndex = 0xFF & ((Decimal) this.primary.getValue(i, MibDefinitions.EGRESS_TAG_INDEX)).intValue();
            row.setValue(PortTable.egrTag, egressIndex < this.secondary.size2() ? NumberUtil.boxInt(this.readValue(MibDefinitions.EGRESS_TAG_VALUE, egressIndex)) : NumberUtil.boxInt(0));
            row.setValue(PortTable.ingTag, this.maskToSet((Decimal) this.primary.getValue(i, MibDefinitions.INGRESS_TAG_MASK), MibDefinitions.INGRESS_TAG_VALUE));
            rows.add(new RowValues(row));
        }
        return rows;
    }

    /**
     * Bit i of the mask selects tag row i, so bits beyond the table's size are ignored. For
     * example, mask 5 (binary 101) over three rows gives the values of rows 0 and 2, and equal
     * values collapse into one set entry.
     */
    private SortedSet maskToSet(final Decimal n, final Checkable checkable) {
        int n2 = 1;
        final int intValue = n.intValue();
        final TreeSet<Object> set = new TreeSet<Object>();
        for (int i = 0; i < this.secondary.size2(); ++i) {
            if ((intValue & n2) != 0x0) {
                set.add(NumberUtil.boxInt(this.readValue(checkable, i)));
            }
            n2 <<= 1;
        }
        return set;
    }

    private int readValue(final Checkable checkable, final int n) {
        return readPort(checkable, n, this.secondary);
    }

    /**
     * Keeps the low 16 bits of the stored value, so the result always lies in 0 to 65535.
     */
    static int readPort(final Checkable checkable, final int n, final Table table) {
        return 65535 & ((Decimal) table.getValue(n, checkable)).intValue();
    }

    /**
     * Reverses maskToSet by setting bit i for each tag row whose value is in the set. Only the
     * first row holding a given value gets a bit, so duplicated values map to their lowest index,
     * and values absent from the table add no bit.
     */
    private Decimal setToMask(final SortedSet set, final Checkable checkable) {
        int n = 0;
        final TreeSet<Object> set2 = new TreeSet<Object>();
        for (int i = 0; i < this.secondary.size2(); ++i) {
            final int value = this.readValue(checkable, i);
            if (set.contains(NumberUtil.boxInt(value)) && !set2.contains(NumberUtil.boxInt(value))) {
                set2.add(NumberUtil.boxInt(value));
                n |= 1 << i;
            }
        }
        return new Decimal(n);
    }

    public final List filterRows(final List list) {
        int n = 0;
        for (final RowValues rowValues : (List<RowValues>) list) {
            for (final Checkable checkable : PortTable.columns) {
                // Only satisfied columns are written back; other primary columns keep their
                // values.
                if (checkable.isSatisfied()) {
                    this.primary.setValue(n, checkable, rowValues.getValue2(checkable));
                }
            }
            final Integer egressTag = (Integer) rowValues.getValue2(PortTable.egrTag);
            new TreeSet<Object>();
            // index of the first secondary row holding the egress tag, 0 if none
            Decimal egressIndex = null;
            // The first tag row equal to the edited egress tag wins. With no match, index 0 is
            // written, so an unknown tag reads back as row 0's value.
            for (int i = 0; i < this.secondary.size2(); ++i) {
                if (egressTag.intValue() == this.readValue(MibDefinitions.EGRESS_TAG_VALUE, i)) {
                    egressIndex = new Decimal(i);
                    break;
                }
            }
            if (egressIndex == null) {
                egressIndex = new Decimal(0.0);
            }
            this.primary.setValue(n, MibDefinitions.EGRESS_TAG_INDEX, egressIndex);
            this.primary.setValue(n, MibDefinitions.INGRESS_TAG_MASK, this.setToMask((SortedSet)rowValues.getValue2(PortTable.ingTag), MibDefinitions.INGRESS_TAG_VALUE));
            ++n;
        }
        return null;
    }

    @Override
    public Subscribable[] getItems() {
        return new Subscribable[] { this.secondary, this.primary };
    }

    @Override
    public Integer getSize2() {
        return null;
    }

    /**
     * Works on the outer scope. It joins the listed port setting objects, pairs them with that
     * scope's tag value table, intersects the combined view with the port keys, and hands the
     * result to ErpsUtil.
     */
    public static Table buildTable(final Scope scope) {
        final Scope base = scope.outer();
        final Table table = base.tableJoin(EthernetPortPublishers.joinerBinding(), new ObjectDef[] { MibDefinitions.PORT_SETTING_1, MibDefinitions.PORT_SETTING_2, MibDefinitions.PORT_SETTING_9, MibDefinitions.PORT_SETTING_7, MibDefinitions.PORT_SETTING_8, MibDefinitions.PORT_SETTING_4, MibDefinitions.PORT_SETTING_5, MibDefinitions.PORT_SETTING_3, MibDefinitions.INGRESS_TAG_MASK, MibDefinitions.EGRESS_TAG_INDEX, MibDefinitions.PORT_SETTING_6 });
        final Table tagValues = makeTable(base);
        return ErpsUtil.buildErpsNode(base, TableJoiner.intersect(EthernetPortPublishers.portKeys(base), new CombinedTable(new PortTable(table, tagValues))));
    }

    private static Table makeTable(final Scope scope) {
        return scope.tableAll(new ObjectDef[] { MibDefinitions.INGRESS_TAG_VALUE, MibDefinitions.EGRESS_TAG_VALUE });
    }

    /**
     * Uses the given scope directly, unlike buildTable, and builds a fresh tag value table for
     * each call.
     */
    public static ValueCell createSelector(final Scope scope) {
        final ObjectDef column = MibDefinitions.INGRESS_TAG_VALUE;
        final Table table = makeTable(scope);
        return new OperationNode(new BridgeIndexSetBuilder(table, column), table);
    }

    public static ValueCell createCounter(final Scope scope) {
        final Table table = makeTable(scope);
        return new OperationNode(new ListedValueCollector(table), table);
    }

    static {
        ingTag = new NamedColumn("ing tag", true);
        egrTag = new NamedColumn("egr tag", true);
        // The raw ingress mask and egress index sit alongside their derived columns, so a view row
        // carries both forms.
        columns = new Checkable[] { Table.INSTANCE_COLUMN, MibDefinitions.PORT_SETTING_1, MibDefinitions.PORT_SETTING_2, MibDefinitions.PORT_SETTING_5, MibDefinitions.PORT_SETTING_3, MibDefinitions.INGRESS_TAG_MASK, MibDefinitions.PORT_SETTING_4, MibDefinitions.EGRESS_TAG_INDEX, MibDefinitions.PORT_SETTING_6, MibDefinitions.PORT_SETTING_7, MibDefinitions.PORT_SETTING_8, PortTable.ingTag, PortTable.egrTag, MibDefinitions.PORT_SETTING_9 };
    }
}
