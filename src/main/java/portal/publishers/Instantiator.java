package portal.publishers;

import java.lang.reflect.InvocationTargetException;

import unnamed.UnsupportedMibEncodingException;

/**
 * Builds an object from a row, or writes an object back into a row.
 */
public interface Instantiator {
    Object instantiate(MutableTable p0) throws IllegalAccessException, InstantiationException, InvocationTargetException, UnsupportedMibEncodingException;
    
    boolean assign(MutableTable p0, Object p1);
}
