/*
 * A refreshable item that also reports an integer index.
 */
package unnamed;

public interface IndexedItem extends Refreshable2 {
	int getIndex();
}
