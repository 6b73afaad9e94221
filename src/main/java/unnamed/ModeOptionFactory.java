package unnamed;

/**
 * Builds ModeOption entries from a text and its index.
 */
final class ModeOptionFactory extends AbstractEntryFactory {
	public final NamedEnumBase create(String text, int index) {
		return new ModeOption(text, index);
	}
}
