/*
 * Calls a conversion by reflection on a single value, passing reflection, instantiation and
 * encoding errors on to the caller.
 */
package portal.publishers;

import java.lang.reflect.InvocationTargetException;

import unnamed.UnsupportedMibEncodingException;

public interface ReflectiveInvoker {
    Object invoke(Object value) throws IllegalAccessException, InstantiationException, InvocationTargetException, UnsupportedMibEncodingException;
}
