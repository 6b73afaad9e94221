/*
 * Looks up a key in one column of a table and returns the same row's value from another column, or
 * a fallback when no row matches. The table is its only operand, and the lookup cannot be
 * reversed.
 */
package portal.publishers;

final class LookupOperation
    implements Operation{

    private Table table;
    private Object key;
    private Checkable keyColumn;
    private Checkable valueColumn;
    private Object fallback;

    LookupOperation(
        Table table,
        Object key,
        Checkable keyColumn,
        Checkable valueColumn,
        Object fallback){
        super();
        this.table = table;
        this.key = key;
        this.keyColumn = keyColumn;
        this.valueColumn = valueColumn;
        this.fallback = fallback;  
    }

    /**
     * @inheritDoc
     */
    public final Stateful[] getOperands(){
        return new Stateful[]{
            this.table
        };
    }

    /**
     * @inheritDoc
     */
    public final void inverse(
        Object value){
        // A looked-up value cannot be written back, so inverse always throws.
        throw new UnsupportedOperationException();
    }
    
    /**
     * @inheritDoc
     */
    public final Object operate(){
        for(int i = 0; i < this.table.size2(); i++){
            // Rows are scanned from the top and the first match wins. The key is the receiver of
            // equals, so null cells simply do not match.
            if(this.key.equals(
                this.table.getValue(
                    i, 
                    this.keyColumn))){
                return this.table.getValue(
                    i, 
                    this.valueColumn);
            }
        }
        
        // Also the result for an empty table.
        return this.fallback;
    }    
}
