package portal.publishers;

import java.util.ArrayList;
import java.util.List;

/**
 * Produces the values of one table column as a new list, with one entry per row in row order.
 */
final class ColumnValuesOperation2
    implements Operation2{
    
    private Table table;
    private Checkable column;

    ColumnValuesOperation2(
        Table table,
        Checkable column){
        super();
        this.table = table;
        this.column = column;
    }
    
    /**
     * @inheritDoc
     */
    public final Object operate(){
        // A fresh list is built on each call, so later runs do not change an earlier result.
        final List list = new ArrayList();
        // The row count is read again on every pass. An empty table gives an empty list, and null
        // cells are kept as null entries.
        for(int i =0; i < this.table.size2(); i++){
            list.add(
                this.table.getValue(
                    i, 
                    this.column));
        }
        
        return list;
    }
}
