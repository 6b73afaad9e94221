/*
 * Builds an object from a table row and assigns a value to a row; instantiate declares reflection
 * and encoding exceptions.
 */
package portal.publishers;

import java.lang.reflect.InvocationTargetException;

import unnamed.UnsupportedMibEncodingException;

public interface Instantiator {
    Object instantiate(MutableTable row) throws IllegalAccessException, InstantiationException, InvocationTargetException, UnsupportedMibEncodingException;
    
    boolean assign(MutableTable row, Object value);
}
