/*
 * Entry factory that creates an OptionType from each name and code unchanged.
 */
package unnamed;

final class ObjectFactory extends AbstractEntryFactory {
	public final EnumBase create(String name, int code) {
		return new OptionType(name, code);
	}
}
