/*
 * Contract for reading and writing a single int value.
 */
package unnamed;

public interface IntValueAccessor {
    
    void setValue(int i);
    
    int getValue();

}
