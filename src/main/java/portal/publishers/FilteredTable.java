package portal.publishers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import unnamed.NumberUtil;
import unnamed.ObjectFilter;
import unnamed.Strings;

/**
 * Table definition keeping only rows whose index passes the predicate; edits go back to the source
 * rows.
 */
public final class FilteredTable implements TableDefinition
{
    private final Table table;
    private final Checkable nameColumn;
    private final ValueCell predicate;

    public static Table filter(final Table table, final RowFilter predicate)
    {
        // A fixed row filter becomes a constant cell.
        return filterByPredicate(table, new ConstantBinding(predicate, (byte) 0));
    }

    /**
     * A column matcher's value is already a filter of row indexes, so it is applied as it is.
     */
    public static Table filter(final Table table, final PublishedTableColumn matcher)
    {
        return applyPredicate(table, matcher);
    }

    public static Table filterByPredicate(final Table table, final ValueCell predicate)
    {
        // The predicate cell is also passed as the input, so a change to it rebuilds the filter.
        return applyPredicate(table, new OperationNode(new ReferenceOperation(predicate, table), predicate));
    }

    public static Table filterColumnByPredicate(final Table table, final Checkable column, final ValueCell predicate) {
        return filterByPredicate(table, new OperationNode(new ItemSourceOperation(column, predicate), predicate));
    }

    public static Table filterEquals(final Table table, final Checkable columnID, final Object value)
    {
        final ValueMatcher matcher = new ValueMatcher(table, columnID, value);
        // Builds the table directly, without the operation node.
        return new CombinedTable(new FilteredTable(table, new ConstantBinding(matcher, (byte) 0)));
    }

    /**
     * filterEquals under the names some callers use.
     */
    public static Table filterEqual(final Table table, final Checkable column, final Object value) {
        return filterEquals(table, column, value);
    }

    public static Table filter(final Table table, final Checkable column, final Object value) {
        return filterEquals(table, column, value);
    }

    public static Table filterByValue(final Table table, final Checkable column, final ValueCell value) {
        return filterByPredicate(table, new OperationNode(new ColumnValueOperation(column, value), value));
    }

    public static Table excludeEquals(final Table table, final Checkable column, final Object value) {
        return filter(table, new NotEqualsFilter(value, column));
    }

    public static Table applyPredicate(final Table table, final ValueCell predicate) {
        return new CombinedTable(new FilteredTable(table, predicate));
    }

    private FilteredTable(final Table table, final ValueCell predicate)
    {
        // Hidden column holding each kept row's index in the source table.
        this.nameColumn = new NamedColumn(Strings.NAME_FORMAT.format(new String[0]), false);
        this.table = table;
        this.predicate = predicate;
    }

    @Override
    public final Checkable[] getColumns2()
    {
        return this.table.getColumns();
    }

    @Override
    public final Subscribable[] getItems()
    {
        final Subscribable[] list = { this.table, this.predicate };
        return list;
    }

    @Override
    public final List getRows2()
    {
        final ArrayList rows = new ArrayList();
        for (int i = 0; i < this.table.size2(); ++i)
        {
            // The filter receives the boxed row index, not the row.
            if (((ObjectFilter)this.predicate.getValue()).applies(NumberUtil.boxInt(i)))
            {
                // Kept rows are tagged with their source index; with rows 1 and 4 kept, the view
                // has 2 rows tagged 1 and 4.
                rows.add(new RowValues(this.table, i).withValue(this.nameColumn, NumberUtil.boxInt(i)));
            }
        }
        return rows;
    }

    @Override
    public final List filterRows(final List virtualRows) {
        // Starts with every source row that now passes; rows still in the view are taken out, and
        // the rest are deleted at the end.
        final Collection<Integer> allRows = new HashSet<Integer>();
        if (this.table instanceof ChoosableTable) {
            for (int i = 0; i < this.table.size2(); ++i) {
                // Filled only for choosable tables, since only those can lose rows.
                if (((ObjectFilter)this.predicate.getValue()).applies(NumberUtil.boxInt(i))) {
                    allRows.add(NumberUtil.boxInt(i));
                }
            }
        }
        for (final RowValues row : (List<RowValues>) virtualRows) {
            Integer index;
            // A row with no index is new and is added to a choosable source.
            if ((index = (Integer)row.getValue2(this.nameColumn)) == null && this.table instanceof ChoosableTable) {
                ((ChoosableTable)this.table).addRowFrom(row);
            }
            else if (index != null && index >= 0 && index < this.table.size2()) {
                row.loadRow(this.table, index);
            }
            // Removing a null index from the set does nothing.
            allRows.remove(index);
        }
        if (this.table instanceof ChoosableTable) {
            // Passing rows no longer in the view are deleted from the source.
            RowUtils.removeRows((ChoosableTable)this.table, allRows);
        }
        // Always returns null once the changes are applied.
        return null;
    }

    @Override
    public final Integer getSize2()
    {
        if (this.table instanceof ChoosableTable)
        {
            // Batch size less the hidden rows; batch 100, 10 source rows and 4 kept gives 94.
            return NumberUtil.boxInt(((ChoosableTable)this.table).getBatchSize() - this.table.size2() + this.getRows2().size());
        }
        // No size is given for tables that are not choosable.
        return null;
    }

    public static KeyValueBinding columnBinding(final Checkable column, final PublishedTableScalar value) {
        return new KeyValueBinding(column, value);
    }

    public static Table filterBindings(final Table table, final KeyValueBinding... filters)
    {
        final List twoWayArgs = new ArrayList();
        for (final KeyValueBinding keyValueBinding : filters) {
            // Each binding's value cell becomes an input, so any change rebuilds the filter.
            twoWayArgs.add(keyValueBinding._value);
        }
        return filterByPredicate(table, OperationNode.of(new MapBuilderOperation(filters), (Stateful[]) twoWayArgs.toArray(new Stateful[0])));
    }
}
