/*
 * A table definition backed by one cell holding a RowsResult. Rows and size are read from that
 * result, and filtered rows are written back as a new result with the same maximum size. The
 * static create wraps such a definition in a CombinedTable.
 */
package portal.publishers;

import java.util.List;

import unnamed.NumberUtil;

/**
 * Implements the callback to return rows.
 */
public final class RowSource2
    implements TableDefinition{

    private final ValueCell source;
    
    private final Checkable[] columns;
    
    public RowSource2(
        ValueCell source,
        Checkable[] columns){
        super();
        this.source = source;
        this.columns = columns;
    }
    
    /**
     * @inheritDoc
     */
    public final Checkable[] getColumns2(){
        return this.columns;
    }
    
    /**
     * @inheritDoc
     */
    public final Subscribable[] getItems(){
        // The source cell is the only item to watch.
        return new Subscribable[]{
            this.source
        };
    }
    
    /**
     * @inheritDoc
     */
    public final List getRows2(){
        return ((RowsResult)this.source.getValue()).getRows();
    }
    
    /**
     * @inheritDoc
     */
    public final List filterRows(
        final List list){
        
        final RowsResult current;
        // The replacement keeps the current maximum size and takes the given list as its rows.
        this.source.setValue(
            new RowsResult(
                (current = (RowsResult)this.source.getValue()).sizeMaximum(),
                list));
        
        // Callers get null; the filtered rows are reached only through the source cell.
        return null;
    }
    
    /**
     * @inheritDoc
     */
    public final Integer getSize2(){
        
        // A maximum of -1 means there is no definite size, and the reported size is then the row
        // count plus one. For example, -1 with ten rows gives 11, while 50 gives 50.
        Integer size = 
            ((RowsResult)this.source.getValue()).sizeMaximum();
        
        /*
         *  Handle the case where there is no definite size.
         */
        return NumberUtil.boxInt(
            size.intValue() == -1 ?
                ((RowsResult)this.source.getValue()).getRows().size() + 1 :
                size.intValue());
    }
    
    public static Table create(
        final ValueCell source,
        final Checkable[] columns){
        // The CombinedTable reads rows and size through the new definition.
        return new CombinedTable(
            new RowSource2(
                source, 
                columns));
    }
}
