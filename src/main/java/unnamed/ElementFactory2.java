/*
 * Factory that creates PortMode2 entries from an id and a definition number.
 */
package unnamed;

/**
 * <code>ElementFactory2</code> creates <code>PortMode2</code> entries.
 */
final class ElementFactory2 extends AbstractEntryFactory {

	public final EnumBase create(String id, int definition) {
		return new PortMode2(id, definition);
	}
}
