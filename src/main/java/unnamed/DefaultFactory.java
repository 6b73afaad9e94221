package unnamed;

/**
 * Entry factory creating <code>PortSpeed</code> entries.
 */
final class DefaultFactory extends AbstractEntryFactory {

	public final EnumBase create(String name, int id) {
		// Every entry is created with a third argument of zero.
		return new PortSpeed(name, id, 0);
	}
	
	DefaultFactory() {}
	
}
