package portal.publishers;

/**
 * access to the column values of a row
 */
public interface RowAccessor
{
    /**
     * sets the value of the given column
     */
    public boolean setValue(Checkable column, Object value);
    
    /**
     * returns the value of the given column
     */
    public Object getValue(Checkable column);
    
    /**
     * default value when the column has no value 
     */
    public Object getDefault(Checkable column);
}
