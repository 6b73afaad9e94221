/*
 * Returns the value in a given column of a table's first row, or a default when the table has no
 * rows.
 */
package portal.publishers;

final class FirstValueOperation
    implements Operation2{

    private Table table;
    private Object defaultValue;
    private Checkable column;
    
    FirstValueOperation(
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
        // An empty table gives defaultValue; a table with three rows gives the cell of row 0.
        return this.table.size2() == 0 ?
                this.defaultValue :
                this.table.getValue(0, this.column);
    }
}
