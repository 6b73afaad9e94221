package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import portal.publishers.Checkable;
import portal.publishers.ListTableModel;
import portal.publishers.OperationNode;
import portal.publishers.Stateful;
import portal.publishers.Table;
import portal.publishers.ValueCell;
import syviza.definition.ObjectDef;

/**
 * Indexes the rows of a table by the values of its key columns. Its value is a Map from the list
 * of a row's key values (in the order of the key columns) to that row's cells (a Map from column
 * to value); when two rows share their keys, the first one is kept.
 */
public final class LookupTable extends OperationNode {
    public LookupTable(Table table, Checkable... keyColumns) {
        super(new LookupTableOperation(table, keyColumns), new Stateful[] { table });
    }

    // read from its callers (PublisherFactory9 buildRangeSet/createTableFilter: the resolver's
    // columns and from/to are read from the result) and CachingDatabase.getCapablityScalar
    /**
     * The rows of the resolver's table for the scope, each with its from and to values; in a ring
     * or protection framework the rows of the two protected contexts are reduced to one list by the
     * reducer. The columns are the resolver table's columns followed by from and to.
     */
    public static Table createFilteredTable(Scope scope, FkResolver2 resolver, BinaryReducer reducer, ObjectDef from, ObjectDef to) {
        ValueCell rows = CachingDatabase.getCapablityScalar(scope, new RangeRowSource(resolver, from, to), reducer);
        Checkable[] keyColumns = ((Table) resolver.resolve(scope)).getColumns();
        Checkable[] columns = new Checkable[keyColumns.length + 2];
        System.arraycopy(keyColumns, 0, columns, 0, keyColumns.length);
        columns[keyColumns.length] = from;
        columns[keyColumns.length + 1] = to;
        return new ListTableModel(columns, rows);
    }

    /**
     * The rows by their key values.
     */
    public final Map getEntries() {
        Map entries = (Map) getValue();
        return entries == null ? new java.util.HashMap() : entries;
    }

    /**
     * The value of the column in the row whose key values are the given ones, or the default when
     * there is no such row or the cell is empty.
     */
    public final Object lookup(Checkable column, Object defaultValue, Object[] keyValues) {
        Map row = (Map) getEntries().get(Arrays.asList(keyValues));
        if (row == null) {
            return defaultValue;
        }
        Object value = row.get(column);
        return value == null ? defaultValue : value;
    }

    public final Object valueFor(Checkable column, Object defaultValue, Object[] keyValues) {
        return lookup(column, defaultValue, keyValues);
    }

    /**
     * The values of the column in every row whose leading key values are the given ones, in row
     * order.
     */
    public final List lookupAll(Checkable column, Object[] keyValues) {
        List match = Arrays.asList(keyValues);
        List result = new ArrayList();
        for (Iterator iter = getEntries().entrySet().iterator(); iter.hasNext(); ) {
            Map.Entry entry = (Map.Entry) iter.next();
            List key = (List) entry.getKey();
            if (key.size() >= match.size() && key.subList(0, match.size()).equals(match)) {
                result.add(((Map) entry.getValue()).get(column));
            }
        }
        return result;
    }
}
