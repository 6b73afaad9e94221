/*
 * Adapts a reflective invoker to the ValueConverter interface: invoke passes its argument to the
 * invoker and returns that result, and convert always returns null. A ClassCastException thrown
 * during invocation is printed to standard output and becomes a null result, while the declared
 * exceptions reach the caller.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

import portal.publishers.ReflectiveInvoker;
import portal.publishers.ValueConverter;

public final class EncoderAdapter implements ValueConverter {
    private final ReflectiveInvoker visibleInvoker;

    public EncoderAdapter(ReflectiveInvoker invoker) {
        visibleInvoker = invoker;
    }

    public final Object invoke(Object obj) throws IllegalAccessException, InstantiationException, InvocationTargetException, UnsupportedMibEncodingException {
        Object result = null;

        try {
            result = visibleInvoker.invoke(obj);
        } catch (ClassCastException e) {
            System.out.println("EncoderAdapter::toPresentationValue");
            return null;
        }

        return result;
    }

    public final Object convert(Object obj) {
        return null;
    }

    public final ReflectiveInvoker getEncoder() {
        return visibleInvoker;
    }
}
