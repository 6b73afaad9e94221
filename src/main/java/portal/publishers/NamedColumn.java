package portal.publishers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A column key with a display name and a sortable flag. Equality is by identity, extended so that
 * a ColumnDecorator counts as equal when it wraps this very column.
 */
public class NamedColumn
    implements ColumnKey{

    private final String name;
    private final boolean sortable;
    
    public NamedColumn(
        final boolean sortable){
        // The one-argument form gives an empty name.
        this("", sortable);
    }
    
    public NamedColumn(
        final String name,
        final boolean sortable){
        super();
        this.name = name;
        this.sortable = sortable;
    }
    
    /**
     * @inheritDoc
     */
    public boolean isSatisfied(){
        // Reports the sortable flag given at construction.
        return this.sortable;
    }
    
    public final String getName(){
        return this.name;
    }
    
    public boolean equals(Object o){
        if(o instanceof ColumnDecorator){
            // Compares identity with the decorated column, so a decorator around a different
            // column with the same name is not equal.
            return super.equals(
                    ((ColumnDecorator)o).getColumn());
        }
        return super.equals(o);
    }
    
    public int hashCode(){
        return super.hashCode();
    }
    
    public String toString(){
        return this.name;
    }
    
    public static Checkable[] concat(
        final Checkable[] array1,
        final Checkable[] array2){
        final List concat;
        (concat = new ArrayList()).addAll(
            Arrays.asList(array1));
        concat.addAll(Arrays.asList(array2));

        // Passing array1 keeps its element type. When array2 is empty the list fits and array1
        // itself is returned; otherwise a new array is made, so [a] and [b, c] give a new
        // three-element array.
        return (Checkable[])concat.toArray(array1);
    }
}
