/*
 * Single-method interface supplying an object each time get is called.
 */
package unnamed;

public interface ValueSupplier2 {
    
    Object get();
}
