/*
 * Treats one table column as a sequence number: rows with a nonzero number are live, and zero
 * marks an unused slot. filterRows writes a given list of rows back into the table and renumbers
 * them, and getRows2 reads the live rows back out. A ChoosableTable gains and loses rows, while
 * other tables keep their size and mark free slots with zero.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import portal.publishers.Checkable;
import portal.publishers.ChoosableTable;
import portal.publishers.RadioPublishedTable;
import portal.publishers.RowUtils;
import portal.publishers.RowValues;
import portal.publishers.Subscribable;
import portal.publishers.Table;
import portal.publishers.TableDefinition;

final class RowSequence implements TableDefinition
{
    private Table table;
    private Checkable column;
    
    RowSequence(final Table table, final Checkable column) {
        this.table = table;
        this.column = column;
    }
    
    public final Integer getSize2() {
        if (this.table instanceof ChoosableTable) {
            // A ChoosableTable reports its maximum size, because rows can be added up to it.
            return NumberUtil.boxInt(((ChoosableTable)this.table).getMaxSize());
        }
        return NumberUtil.boxInt(this.table.size2());
    }
    
    public final List filterRows(final List list) {
        int max = 0;
        final Set set = new HashSet();
        ObjectIdentifier2 oid = null;
        // Rows that carry an identifier go back to their own slot
        for (final RowValues rowValues : (List<RowValues>)list) {
            final Decimal decimal = (Decimal)rowValues.getValue2(this.column);
            if ((oid = (ObjectIdentifier2)rowValues.getValue2(RadioPublishedTable.rowOidColumn)) != null) {
                // Identifiers are one-based, so identifier 1 goes to slot 0.
                set.add(NumberUtil.boxInt(oid.getInt(0) - 1));
                rowValues.loadRow(this.table, oid.getInt(0) - 1);
                // Tracks the highest number among kept rows, and new rows are numbered after it,
                // e.g. kept rows numbered 2 and 5 make the next new row 6.
                max = Math.max(max, decimal.intValue());
            }
        }
        int i = 0;
        // The remaining rows fill the first free slots and get the next sequence numbers
        for (final RowValues rowValues2 : (List<RowValues>)list) {
            if ((oid = (ObjectIdentifier2)rowValues2.getValue2(RadioPublishedTable.rowOidColumn)) == null) {
                // Skips occupied slots; the loop stops at the table size, so when every slot is
                // taken, i reaches the size.
                while (set.contains(NumberUtil.boxInt(i)) && i < this.table.size2()) {
                    ++i;
                }
                if (this.table instanceof ChoosableTable) {
                    rowValues2.pushTo((ChoosableTable)this.table, i);
                }
                else {
                    rowValues2.loadRow(this.table, i);
                }
                // Rows are numbered in list order, after the kept rows.
                this.table.setValue(i, this.column, new Decimal(++max));
                set.add(NumberUtil.boxInt(i));
            }
        }
        // Slots neither kept nor filled are leftovers: they are passed to RowUtils.removeRows on a
        // ChoosableTable, or set to zero elsewhere so that getRows2 skips them.
        final Collection c = new ArrayList();
        for (int j = 0; j < this.table.size2(); ++j) {
            if (!set.contains(NumberUtil.boxInt(j))) {
                c.add(NumberUtil.boxInt(j));
            }
        }
        if (this.table instanceof ChoosableTable) {
            RowUtils.removeRows((ChoosableTable)this.table, c);
        }
        else {
            RowUtils.setValues(this.table, this.column, new Decimal(0.0), c);
        }
        // Always returns null; the changes live in the table.
        return null;
    }
    
    public final List getRows2() {
        final ArrayList list = new ArrayList();
        for (int i = 0; i < this.table.size2(); ++i) {
            // Rows with a zero sequence number are unused slots and are left out.
            if (((Decimal)this.table.getValue(i, this.column)).intValue() != 0) {
                list.add(new RowValues(this.table, i));
            }
        }
        return list;
    }
    
    public final Subscribable[] getItems() {
        return new Subscribable[] { this.table };
    }
    
    public final Checkable[] getColumns2() {
        return this.table.getColumns();
    }
}
