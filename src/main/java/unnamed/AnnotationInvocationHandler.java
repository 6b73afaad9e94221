package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Java5 annotation support
 *
 */
public final class AnnotationInvocationHandler implements Expression2,
		InvocationHandler {

	private final Class annotationType_;

	private final Map attributes;

	/**
	 * Reflective method for invoking Object.clone on arrays
	 */
	private static final Method cloneMethod;

	static {
		try {
			cloneMethod = Object.class.getDeclaredMethod("clone");
			cloneMethod.setAccessible(true); // clone is not public
		} catch (NoSuchMethodException ex) {
			throw new RuntimeException(ex.getMessage());
		}
	}

	/**
	 * Create an instance of the specified annotation type. The type is
	 * identified by a class object, the attribute values by a Map (keyed by
	 * attribute name). The map is copied, so any subsequent changes to the map
	 * object will have no effect on this instance; the attribute values
	 * themselves are not cloned. To avoid changing the content of the
	 * annotation, array values returned from the associated accessor methods
	 * are cloned.
	 * 
	 * @param annoType
	 *            specific annotation type
	 * @param table
	 *            collection of attributes
	 */
	public static Expression2 createAnnotation(
			Class annoType, Map table) {
		try {
			// define the proxy with this class's loader
			return (Expression2) Proxy.newProxyInstance(
					AnnotationInvocationHandler.class.getClassLoader(), new Class[] {
									Expression2.class, annoType},
					new AnnotationInvocationHandler(annoType, table));
		} catch (IllegalArgumentException ex) {
			throw new WrappedFailure(
					"Unexpected exception while trying to create an annotation of type: "
							+ annoType, ex);
		}
	}

	/**
	 * @param annotationType
	 * @param attributes
	 */
	private AnnotationInvocationHandler(Class annotationType,
			Map attributes) {
		// keep a private copy of the attributes
		this.attributes = new HashMap(attributes);
		this.annotationType_ = annotationType;
	}

	/**
	 * Invoked for every method call on the proxy object. Methods of the
	 * annotation type are answered from the attribute table; this does not
	 * support overloaded methods in the interface. All other methods are
	 * invoked on this handler.
	 * 
	 * @param proxy
	 *            - the source of the method invocation
	 * @param method
	 *            - the method to be invoked
	 * @param args
	 *            - the method parameters
	 * @return the result of the invocation
	 */
	public Object invoke(Object proxy, Method method, Object[] args)
			throws IllegalAccessException, InvocationTargetException {
		if (method.getDeclaringClass().equals(annotationType_)) {
			String paramName = method.getName();
			if (attributes.containsKey(paramName)) {
				Object result;
				if ((result = attributes.get(paramName)) == null)
					return null;
				else if (result.getClass().isArray()) {
					// hand out a copy so callers cannot change the stored array
					result = cloneMethod.invoke(result);
				}
				return result;
			}
			throw new ContextException(annotationType_, paramName);
		}
		return method.invoke(this, args);
	}

	/**
	 * Two handlers are equal when they represent the same annotation type.
	 * 
	 * @param object
	 *            the object with which to compare
	 * @return <code>true</code> if this object is the same as the object
	 *         argument <code>false</code> otherwise.
	 */
	public boolean equals(Object object) {
		return (object instanceof AnnotationInvocationHandler && ((AnnotationInvocationHandler) object).annotationType_ == annotationType_);
	}

	/**
	 * Hash code of the annotation type of this annotation.
	 * 
	 * @return a number associated with the type of the annotation
	 */
	public int hashCode() {
		return annotationType_.hashCode();
	}

	/**
	 * Represent an annotation in string form. A string buffer is initialized
	 * with the annotation name. All attributes are then appended to this
	 * buffer as attribute-value pairs (separated by commas) enclosed in
	 * parentheses.
	 * 
	 * @return the string representation of this object.
	 */
	public String toString() {
		StringBuffer result = new StringBuffer();
		result.append('@').append(annotationType_.getName()).append('(');
		boolean f = true;
		for (Iterator i = attributes.entrySet().iterator(); i.hasNext();) {
			// set up for string rendition
			if (f)
				f = false;
			else
				result.append(", ");
			Map.Entry entry = (Map.Entry) i.next();
			result.append((String)entry.getKey()).append('=');
			Object x = entry.getValue();
			if (x.getClass().isArray()) {
				if (x instanceof Object[])
					result.append(ArrayUtils.deepToString((Object[]) x));
				else {
					String s = ArrayUtils.deepToString(new Object[] { x });
					result.append(s.substring(1, s.length() - 1));
				}
			} else
				result.append(x);
		}
		result.append(')');
		return result.toString();
	}

}
