/*
 * Supplies an array of QueryOptions through its single method getItems.
 */
package unnamed;

public interface ItemSource {
	QueryOptions[] getItems();
}
