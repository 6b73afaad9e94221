/*
 * Holds a label and the named-pair array passed in. getItems returns that array itself.
 */
package unnamed;

public final class LabelledArray {

	private String label;
	private final NamedPair items[];

	public LabelledArray(String label, NamedPair... items) {
		this.label = label;
		this.items = items;
	}

	public final NamedPair[] getItems() {
		return items;
	}

	public final String getLabel() {
		return label;
	}
}
