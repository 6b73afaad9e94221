/*
 * Entry factory that turns a name and a numeric code into a ConnectionType, chosen by code range.
 */
package unnamed;

final class IndexedItemFactory extends AbstractEntryFactory {
	public final EnumBase create(String name, int code) {
		int value = code;
		String id = name;
		// Example: 105 gives tributary(5), 7 gives channel(3), and 2 gives a plain entry carrying
		// the name.
		return value >= 100 ? ConnectionType.tributary(value - 100)
				: (value >= 4 ? ConnectionType.channel(value - 4) : new ConnectionType(value, id));
	}
}
