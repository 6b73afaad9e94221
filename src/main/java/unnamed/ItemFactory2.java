/*
 * Creates ModeType entries from a name and code, each with an empty third argument.
 */
package unnamed;

final class ItemFactory2 extends AbstractEntryFactory {

	public final EnumBase create(String name, int code) {
		return new ModeType(name, code, "");
	}

}
