/*
 * Turns raw MAC table bytes from a source table into display rows. Each source row is parsed into
 * MAC entries, and an entry is kept only if it has a port that is not a CPU kind. Rows with the
 * same address and otherwise equal columns are merged by joining their port lists, and a port
 * description is added last. lookupRows drives this whole pipeline, reading the three inputs that
 * getSources lists.
 */
package portal.diagnostics.ethernet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import portal.publishers.Checkable;
import portal.publishers.MutableTable;
import portal.publishers.PublisherUpdater;
import portal.publishers.RowProvider;
import portal.publishers.RowValues;
import portal.publishers.Subscribable;
import portal.publishers.Table;
import portal.publishers.ValueCell;
import portal.publishers.ValueRow;

import unnamed.ByteArrayKey;
import unnamed.CollectionUtils;
import unnamed.ComponentVariant;
import unnamed.Decimal;
import unnamed.MacEntry;
import unnamed.ObjectIdentifier2;
import unnamed.PublisherOps;
import unnamed.SendRadioObjectTask;
import unnamed.ShelfSlot;
import unnamed.TreeRoleBinding;

import syviza.definition.MibDefinitions;

/**
 * Builds table entries as rows
 */
final class MacTableEntryBuilder implements RowProvider {
    private final Table tableRecord;
    /**
     * Supplies the ComponentVariant handed to MacTableParser for each source row.
     */
    private final ValueCell configSupplier;
    /**
     * Supplies the TreeRoleBinding used when describing the ports of each row.
     */
    private final ValueCell filterSupplier;

    public MacTableEntryBuilder(ValueCell configSupplier, Table tableRecord,
            ValueCell filterSupplier) {
        this.configSupplier = configSupplier;
        this.tableRecord = tableRecord;
        this.filterSupplier = filterSupplier;
    }

    /** Removes the slots that report {@code isCpu()} from
     * the list of ports the MAC address was seen on
     */
    private static List withoutDisabled(final List list) {
        // Keeps the input order and builds a new list, leaving the input untouched.
        final ArrayList result = new ArrayList();
        for (final Iterator iterator = list.iterator(); iterator.hasNext();) {
            final ShelfSlot slot;
            if (!(slot = (ShelfSlot) iterator.next()).isCpuKind()) {
                result.add(slot);
            }
        }
        return result;
    }

    /** Takes the parsed rows and applies formatting and filter on the
     * ports list.
     */
    private List buildEntries(final CeMacAddressTable.MacAdressTable table, final List list) {
        final List result = new ArrayList();
        for (final Iterator iterator = list.iterator(); iterator.hasNext();) {
            final RowValues r;
            final List ports = (List) (r = (RowValues) iterator.next())
                    .getValue2(table.portMembers());
            // The row's port list is turned into a ShelfSlot array and described with the current
            // filter value. withValue gives back the row with the display column set, and that row
            // is what gets collected.
            result.add(r.withValue(
                    table.portMembersDisplay(),
                    MacEntry.describePorts((ShelfSlot[]) ports
                            .toArray(new ShelfSlot[0]),
                            (TreeRoleBinding) filterSupplier.getValue())));
        }
        return result;
    }

    /** Groups the rows by {@code groupKey} and merges the rows of a group that
     * differ only in {@code mergeKey}, concatenating their {@code mergeKey} lists.
     */
    private List mergeGroups(final List list, final Checkable groupKey,
            final Checkable mergeKey) {
        // Rows are bucketed in a HashMap keyed by the group column's value, so grouping relies on
        // that value's equals and hashCode. The list returned by putIfAbsent is the one the row is
        // appended to. The order of groups in the result follows the map, not the input order.
        final Map map = new HashMap();
        for (final Iterator iterator = list.iterator(); iterator.hasNext();) {
            List group;
            final RowValues r;
            (group = (List) CollectionUtils.putIfAbsent(map,
                    (r = (RowValues) iterator.next()).getValue2(groupKey),
                    new ArrayList())).add(r);
        }
        final Map groups = map;
        final List merged = new ArrayList();
        for (final Iterator groupIterator = groups.values().iterator(); groupIterator
                .hasNext();) {
            final List group = (List) groupIterator.next();
            // For each remaining row i, later rows are scanned from the end, so removing row j
            // does not shift rows still to be visited. A matching row's list is appended to row
            // i's. For example, rows A[p1], B[p2] and C[p3] with equal other columns give one row
            // [p1, p3, p2], because C is met before B.
            for (int i = 0; i < group.size(); i++) {
                RowValues first = (RowValues) group.get(i);
                for (int j = group.size()
                        - 1; j > i; j--) {
                    final RowValues second = (RowValues) group.get(j);
                    // The comparison ignores the merge key, so an already merged row i still
                    // matches the remaining candidates.
                    if (sameExceptKey(mergeKey, first, second)) {
                        group.remove(j);
                        final RowValues other = second;
                        final RowValues current = first;
                        final Checkable key = mergeKey;
                        first = current
                                .withValue(
                                        key,
                                        PublisherOps.concatLists(
                                                (List) current
                                                        .getValue2(key),
                                                (List) other
                                                        .getValue2(key)));
                    }
                }
                // Each i adds exactly one row, merged or not. Rows removed as matches are never
                // visited as i.
                merged.add(first);
            }
        }
        return merged;
    }

    /**
     * Columns are taken from the first row only, and the excluded key is matched by identity.
     * Values are compared with equals called on the first row's value.
     */
    private static boolean sameExceptKey(final Checkable key,
            final RowValues first, final RowValues second) {
        final Checkable[] columns;
        final int length = (columns = first.getColumns()).length;
        for (int i = 0; i < length; i++) {
            final Checkable column = columns[i];
            if (key != column && !first.getValue2(column).equals(
                    second.getValue2(column)))
                return false;

        }
        return true;
    }

    /**
     * These are the three inputs that lookupRows and buildEntries read.
     */
    public final Subscribable[] getSources() {
        return new Subscribable[] { this.tableRecord, this.configSupplier,
                this.filterSupplier };
    }

    public final Integer getLimit() {
        return null;
    }

    public final List refineRows(final List list, final Object o) {
        return null;
    }

    /**
     * The id must be a CeMacAddressTable.MacAdressTable, whose columns name the fields of the rows
     * built here.
     */
    public final List lookupRows(final Object id) {
        final CeMacAddressTable.MacAdressTable table = (CeMacAddressTable.MacAdressTable) id;
        final MacTableEntryBuilder builder = this;
        final List list = new ArrayList();
        for (final Iterator iterator = SendRadioObjectTask.iteratorOf(PublisherUpdater
                .createView(builder.tableRecord)); iterator.hasNext();) {
            final MutableTable row;
            final ObjectIdentifier2 instance;
            // A singleton instance id maps to index 0. Otherwise the id's component at position 1
            // is the index given to the parser.
            final int i = (instance = (ObjectIdentifier2) (row = (MutableTable) iterator
                    .next()).getValue2(Table.INSTANCE_COLUMN)).isSingleton() ? 0
                    : instance.getInt(1);
            final byte[] data = ((ByteArrayKey) row.getValue2(MibDefinitions.macTableBytes))
                    .getBytes();
            final MacEntry[] entries;
            int length = (entries = (new MacTableParser(i, data,
                    (ComponentVariant) builder.configSupplier
                            .getValue())).getEntries()).length;
            for (int j = 0; j < length; j++) {
                final MacEntry entry = entries[j];
                ValueRow values;
                (values = new ValueRow()).setValue(table.vid(), new Decimal(entry
                        .getId()));
                final List ports;
                // An entry whose ports are all CPU kinds is dropped entirely, and the vid already
                // set on its ValueRow is discarded with it.
                if (!(ports = withoutDisabled(Arrays.asList(entry.getPorts())))
                        .isEmpty()) {
                    values.setValue(table.portMembers(), ports);
                    values.setValue(table.address(), new ByteArrayKey(entry
                            .getMacBytes()));
                    values.setValue(table.status(), entry.getLocation());
                    list.add(new RowValues(values));
                }
            }
        }
        // Grouping is by address with the port list as the merge key. Merging runs before the
        // description step, so each description covers the merged row's joined port list.
        return builder.buildEntries(table, builder.mergeGroups(list, table
                .address(), table.portMembers()));
    }
}
