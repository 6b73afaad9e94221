package portal.publishers;

/**
 * Rules for converting between a source value and its display value.
 */
public interface ValueConverter extends ReflectiveInvoker {
	/**
	 * Converts the given display value to the value to be sent to the source.
	 * 
	 * @see ReflectiveInvoker#invoke(Object) invoke() must be the inverse of this method.
	 */
	Object convert(Object destination);
}
