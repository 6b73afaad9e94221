/*
 * Single-method contract for a call made with an argument array, passing reflective access and
 * invocation failures through to the caller.
 */
package portal.publishers;

import java.lang.reflect.InvocationTargetException;

interface Invocable {

    public Object invoke(Object[] args) throws IllegalAccessException, InvocationTargetException;
}
