package unnamed;

/**
 * Builds ProtectionType entries from a text and its index.
 */
final class ProtectionItemFactory extends AbstractEntryFactory {
	public final EnumBase create(String text, int index) {
		return new ProtectionType(text, index);
	}
}
