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
}
