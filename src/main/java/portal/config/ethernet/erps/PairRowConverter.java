/*
 * Presents a table of isolation port and group values as a merged view and writes edited view rows
 * back. Reading walks the table and, when adjacent rows share the first identifier component,
 * folds them into one row keyed by that component or swaps their group values between them. A row
 * without such a neighbour passes through under its first component. Writing reverses this by
 * position: each incoming row fills one or two consecutive table rows, so the incoming list must
 * keep the order getRows2 produced.
 */
package portal.config.ethernet.erps;

import java.util.ArrayList;
import java.util.List;

import portal.publishers.Checkable;
import portal.publishers.RowValues;
import portal.publishers.Subscribable;
import portal.publishers.Table;
import portal.publishers.TableDefinition;
import portal.publishers.ValueRow;

import unnamed.ObjectIdentifier2;

final class PairRowConverter implements TableDefinition
{
    private Table table;
    
    PairRowConverter(final Table table) {
        super();
        this.table = table;
    }
    
    @Override
    public Integer getSize2() {
        return null;
    }
    
    @Override
    public final List filterRows(final List list) {
        int n = 0;
        for (final RowValues rowValues : (List<RowValues>) list) {
            final ObjectIdentifier2 identifier = (ObjectIdentifier2)rowValues.getValue2(Table.INSTANCE_COLUMN);
            // A singleton identifier stands for two table rows. The first gets the port value in
            // both columns and the second gets the group value in both, matching getRows2, which
            // reads the port column of each.
            if (identifier.isSingleton()) {
                this.table.setValue(n, VlanPortConfig.isolationPortKey, rowValues.getValue2(VlanPortConfig.isolationPortKey));
                this.table.setValue(n++, VlanPortConfig.isolationGroupKey, rowValues.getValue2(VlanPortConfig.isolationPortKey));
                this.table.setValue(n, VlanPortConfig.isolationPortKey, rowValues.getValue2(VlanPortConfig.isolationGroupKey));
                this.table.setValue(n++, VlanPortConfig.isolationGroupKey, rowValues.getValue2(VlanPortConfig.isolationGroupKey));
            }
            else {
                this.table.setValue(n, VlanPortConfig.isolationPortKey, rowValues.getValue2(VlanPortConfig.isolationPortKey));
                // A pair identifier with second component 1 puts its group value in the next table
                // row, and any other puts it in the previous one, undoing the swap in getRows2.
                // For example, at n=4 second component 1 writes row 5 and otherwise row 3.
                final int groupRow = (identifier.getInt(1) == 1) ? n + 1 : n - 1;
                this.table.setValue(groupRow, VlanPortConfig.isolationGroupKey, rowValues.getValue2(VlanPortConfig.isolationGroupKey));
                ++n;
            }
        }
        // Returns null because the edits are applied to the table directly.
        return null;
    }
    
    @Override
    public List getRows2() {
        final ArrayList<RowValues> list = new ArrayList<RowValues>();
        int n = 0;
        // The counter advances by two when rows are merged and by one otherwise, so each table row
        // is read once.
        while (n < this.table.size2()) {
            // The last row has no neighbour and always takes the single-row branch.
            final boolean hasNext = n + 1 < this.table.size2();
            final ObjectIdentifier2 identifier = (ObjectIdentifier2)this.table.getValue(n, Table.INSTANCE_COLUMN);
            ObjectIdentifier2 nextIdentifier;
            if (hasNext) {
                nextIdentifier = (ObjectIdentifier2)this.table.getValue(n + 1, Table.INSTANCE_COLUMN);
            }
            else {
                nextIdentifier = null;
            }
            // Rows belong together when they share this first identifier component alone.
            final ObjectIdentifier2 baseIdentifier = new ObjectIdentifier2(identifier.getInt(0));
            if (hasNext && baseIdentifier.equals(new ObjectIdentifier2(nextIdentifier.getInt(0)))) {
                // Only the first row's identifier is checked. A singleton followed by a same-group
                // row yields one merged row whose group value is the next row's port value.
                if (identifier.isSingleton()) {
                    final ValueRow valueRow = new ValueRow();
                    valueRow.setValue(VlanPortConfig.isolationPortKey, this.table.getValue(n, VlanPortConfig.isolationPortKey));
                    valueRow.setValue(VlanPortConfig.isolationGroupKey, this.table.getValue(n + 1, VlanPortConfig.isolationPortKey));
                    valueRow.setValue(Table.INSTANCE_COLUMN, baseIdentifier);
                    list.add(new RowValues(valueRow));
                    n += 2;
                }
                else {
                    // For two pair rows, each output row keeps its own port value and takes the
                    // other row's group value, under its own full identifier.
                    final ValueRow valueRow2 = new ValueRow();
                    valueRow2.setValue(VlanPortConfig.isolationPortKey, this.table.getValue(n, VlanPortConfig.isolationPortKey));
                    valueRow2.setValue(VlanPortConfig.isolationGroupKey, this.table.getValue(n + 1, VlanPortConfig.isolationGroupKey));
                    valueRow2.setValue(Table.INSTANCE_COLUMN, identifier);
                    list.add(new RowValues(valueRow2));
                    valueRow2.setValue(VlanPortConfig.isolationPortKey, this.table.getValue(n + 1, VlanPortConfig.isolationPortKey));
                    valueRow2.setValue(VlanPortConfig.isolationGroupKey, this.table.getValue(n, VlanPortConfig.isolationGroupKey));
                    valueRow2.setValue(Table.INSTANCE_COLUMN, nextIdentifier);
                    list.add(new RowValues(valueRow2));
                    n += 2;
                }
            }
            else {
                // An unmatched row keeps its own port and group values but is keyed by the first
                // identifier component only.
                final ValueRow valueRow = new ValueRow();
                valueRow.setValue(VlanPortConfig.isolationPortKey, this.table.getValue(n, VlanPortConfig.isolationPortKey));
                valueRow.setValue(VlanPortConfig.isolationGroupKey, this.table.getValue(n, VlanPortConfig.isolationGroupKey));
                valueRow.setValue(Table.INSTANCE_COLUMN, baseIdentifier);
                list.add(new RowValues(valueRow));
                ++n;
            }
        }
        return list;
    }
    
    @Override
    public final Subscribable[] getItems() {
        return new Subscribable[] { this.table };
    }
    
    @Override
    public final Checkable[] getColumns2() {
        return this.table.getColumns();
    }
}
