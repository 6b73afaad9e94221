/*
 * Creates PeerPolarity entries from the given text and index.
 */
package unnamed;

final class PeerPolarityFactory extends AbstractEntryFactory {
	public final EnumBase create(String text, int index) {
		return new PeerPolarity(text, index);
	}
}
