/*
 * Yields the current selection of the protection info found for the key's getScope().getAd()
 * value, looked up on each call.
 */
package unnamed;

import portal.publishers.Operation2;

final class NamedValueOperator implements Operation2 {
	private SlotProtectionManager source;
	private Scope key;
	
	NamedValueOperator(SlotProtectionManager source, Scope key) {
		this.source = source;
		this.key = key;
	}
	
	public final Object operate() {
		return source.getProtectionInfo2(key.getScope().getAd()).getSelection();
	}
}
