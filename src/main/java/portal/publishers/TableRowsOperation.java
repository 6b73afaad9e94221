/*
 * Merges the tables of several contexts into one list of rows and writes such a list back. The
 * constructor resolves one column table per context id and keeps the tables in key order. operate
 * flattens all tables into RowValues tagged with their context id in keyColumn, together with a
 * total maximum size. inverse splits a RowsResult by that tag, loads or appends each row into its
 * context's table, and trims each ChoosableTable down to the rows it received.
 */
package portal.publishers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import unnamed.CollectionUtils;
import unnamed.NumberUtil;
import unnamed.Scope;
import wmt.common.framework.ContextId;

final class TableRowsOperation implements Operation
{
    /**
     * As a TreeMap it needs mutually comparable keys and iterates them in sorted order.
     */
    private final Map columnsByKey = new TreeMap();
    private final Checkable keyColumn;

    public TableRowsOperation(
        Scope scope,
        List contexts,
        Checkable keyColumn,
        ColumnsResolver resolver){
        super();
        this.keyColumn = keyColumn;

        for(final Iterator it = contexts.iterator();it.hasNext();){
            final ContextId id;
            // A repeated context id replaces the table resolved for it earlier.
            this.columnsByKey.put(
                id = (ContextId)it.next(),
                resolver.resolveColumns(scope.withFramework(id)));
        }
    }

    /**
     * @inheritDoc
     */
    public final boolean equals(final Object that){
        // Two operations are equal when they cover the same context ids, whatever tables those ids
        // resolved to; hashCode hashes only that key set.
        return that != null &&
                that.getClass() == this.getClass() &&
                this.columnsByKey.keySet().equals(
                    ((TableRowsOperation)that).columnsByKey.keySet());
    }

    /**
     * @inheritDoc
     */
    public final int hashCode(){
        return this.columnsByKey.keySet().hashCode();
    }

    /**
     * @inheritDoc
     */
    public final Stateful[] getOperands(){
        // The column tables in key order; each must be a Stateful, or toArray throws
        // ArrayStoreException.
        return (Stateful[])this.columnsByKey.values().toArray(new Stateful[0]);
    }

    /**
     * @inheritDoc
     */
    public final void inverse(
        final Object value){
        final RowsResult result;
        result = (RowsResult)value;

        /*
         * Update each table by the rows that appear in the result.
         */
        final Map sizesByKey = new HashMap();
        List list;
        for(final Iterator it1 = (
            list = result.getRows()).iterator();
            it1.hasNext();
            ){

            final RowValues values;

            // The key column of each row decides which table receives it.
            final ContextId key = ((ContextId)
                (values = ((RowValues)it1.next())).
                    getValue2(this.keyColumn));
            final TableColumns instance = (TableColumns)this.columnsByKey.get(key);
            // Rows already written for this key; the zero passed in is the count the first time
            // the key appears.
            final int size = ((Integer)CollectionUtils.
                    putIfAbsent(sizesByKey, key, NumberUtil.boxInt(0))).
                        intValue();
            // Existing rows are overwritten in place. Once they run out, a ChoosableTable grows by
            // one row, and any other table must already be large enough.
            if(instance.size2() > size){
                values.loadRow(instance, size);
            }else if(instance instanceof ChoosableTable){
                ((ChoosableTable)instance).addRow(values);
            }else{
                assert false : "table must be sized";
            }

            sizesByKey.put(
                key,
                NumberUtil.boxInt(
                    size +1));

        }

        /*
         * Drop the rest of each table.
         */
        Map.Entry entry;
        for(Iterator it2 = this.columnsByKey.entrySet().iterator();it2.hasNext();){
            // Only ChoosableTable instances are trimmed; other tables keep any rows beyond the
            // result.
            if((entry = (Map.Entry)it2.next()).getValue() instanceof ChoosableTable){
                final ChoosableTable table = (ChoosableTable)entry.getValue();
                // A key that received no rows has a count of zero, so its whole table is emptied.
                int from = ((Integer)CollectionUtils.
                        putIfAbsent(sizesByKey, entry.getKey(), NumberUtil.boxInt(0))).
                            intValue();

                // Removing from the last row downward keeps lower indexes valid; for example, five
                // rows with three received removes rows 4 and 3.
                for(int i = table.size2()-1; i >= from; i--){
                    table.removeRow(i);
                }
            }
        }
    }

    /**
     * @inheritDoc
     */
    public final Object operate(){
        final List rows = new ArrayList();

        int maxSize = 0;
        for(Iterator it3 = this.columnsByKey.entrySet().iterator();it3.hasNext();){
            final Map.Entry entry;
            final TableColumns instance;

            instance = (TableColumns)(entry = (Map.Entry)it3.next()).getValue();

            for(int i = 0; i < instance.size2(); i++){
                // Each row carries its table's context id in keyColumn, which inverse later reads
                // to route the row back.
                rows.add(
                    new RowValues(
                        instance,
                        i).withValue(
                            this.keyColumn,
                            entry.getKey()));
            }

            // A ChoosableTable with a maximum size of 10 holding 3 rows and a plain table of 4
            // rows give 7 rows and a maximum of 14.
            if(instance instanceof ChoosableTable){
                maxSize += ((ChoosableTable)instance).getMaxSize();
            }else{
                maxSize += instance.size2();
            }
        }

        return new RowsResult(
            NumberUtil.boxInt(maxSize),
            rows);
    }
}
