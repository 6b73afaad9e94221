package wmt.common.framework;

/**
 * Implemented by objects that support refresh operations.
 */
public interface Refreshable3 
{
	/**
	 * Called on demand to bring the object's state up to date.
	 */
	void refresh();
}
