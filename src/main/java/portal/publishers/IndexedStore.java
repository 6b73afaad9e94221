package portal.publishers;

/**
 * Defines an API for getting / setting the contents of an indexed collection of data.
 */
public interface IndexedStore extends Stateful
{
	/**
	 * Returns the number of objects in the collection.
	 */
	int size2();
	/**
	 * Returns the object in the collection at the given index
	 * @param i an index into the collection in the range {@code [0, size2() -1]}
	 */
	Object getAt(int i);
	/**
	 * Sets the object in the collection at the given index
	 * @param i an index into the collection in the range {@code [0, size2() -1]}
	 * @param object
	 */
	boolean setAt(int i, Object object);

	/**
	 * The same as size2(), getAt and setAt, under the names their callers use.
	 */
	default int size()
	{
		return size2();
	}

	default boolean isEmpty()
	{
		return size2() == 0;
	}

	default Object get(int i)
	{
		return getAt(i);
	}

	default boolean set(int i, Object object)
	{
		return setAt(i, object);
	}
}
