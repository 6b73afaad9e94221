/*
 * Creates ModeOption entries from the given text and index.
 */
package unnamed;

final class ModeOptionFactory extends AbstractEntryFactory {
	public final EnumBase create(String text, int index) {
		return new ModeOption(text, index);
	}
}
