/*
 * Holder for two strings, a key and a label, fixed at construction.
 */
package unnamed;

public final class StringPair {
	final String first;
	final String second;

	public StringPair(String key, String label) {
		this.first = key;
		this.second = label;
	}
}
