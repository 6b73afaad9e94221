/*
 * Returns the value in a given column of a table's last row, or a default when the table has no
 * rows.
 */
package portal.publishers;

final class LastValueOperation
    implements Operation2{

    private Table table;
    private Object defaultValue;
    private Checkable column;
    
    LastValueOperation(
        Table table,
        Object defaultValue,
        Checkable column){
        super();
        this.table = table;
        this.defaultValue = defaultValue;
        this.column = column;
    }

    /**
     * @inheritDoc
     */
    public final Object operate(){
        // With five rows, row index 4 is read; with none, defaultValue is returned without reading
        // any row.
        return this.table.size2() == 0 ?
                this.defaultValue :
                this.table.getValue(
                    this.table.size2()-1, 
                    this.column);
    }
}
