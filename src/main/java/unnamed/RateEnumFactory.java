/*
 * Entry factory that builds a ValueType from the given name and value.
 */
package unnamed;

final class RateEnumFactory extends AbstractEntryFactory {
	public final EnumBase create(String name, int value) {
		return new ValueType(name, value);
	}
}
