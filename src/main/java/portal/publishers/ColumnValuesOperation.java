/*
 * Builds a list of one row's values for a fixed array of columns, read from a MutableTable. The
 * static factories build cells rather than running anything: one feeds a columns cell, a filter
 * cell and a constant filter type into a FilterOperator, and the other wraps a ListLookupOperator
 * over source, columns and database cells.
 */
package portal.publishers;

import java.util.ArrayList;
import java.util.List;

import unnamed.ObjectFilter;

/**
 * Collects the values of the given columns of a table.
 */
public class ColumnValuesOperation implements Operation2
{

    private Checkable[] columns;
    private MutableTable source;

    public ColumnValuesOperation() {}
    
    ColumnValuesOperation(Checkable[] columns, MutableTable source)
    {
        this.columns = columns;
        this.source = source;

    }

    final public Object operate()
    {
        // A new list is made on each call, holding one entry per column in array order; null
        // values are added as they are, and an empty column array gives an empty list.
        List values = new ArrayList();
        for (Checkable column : columns)
        {
            Object value = source.getValue2(column);
            values.add(value);
        }
        return values;
    }

    public static ValueCell createWithFilter(ValueCell filterBinding, ValueCell columns,
            ObjectFilter filterType)
    {
        // The filter type becomes a constant cell so that FilterOperator receives all three inputs
        // as cells.
        ValueCell filterProperties = ConstantBinding.of(filterType);
        Operation filteredColumns = new FilterOperator(columns, filterBinding, filterProperties);
        ValueCell filteredColumnsBinding = new PublisherWrapper(filteredColumns);
        return filteredColumnsBinding;
    }

    public static ValueCell createWithSource(ValueCell columns, ValueCell source, ValueCell publisherDatabase)
    {
        ListLookupOperator op = new ListLookupOperator(source, columns, publisherDatabase);
        ValueCell result = new PublisherWrapper(op);
        return result;
    }
}
