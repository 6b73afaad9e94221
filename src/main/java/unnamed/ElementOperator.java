/*
 * Yields the owner's child protections for the key's framework, looked up afresh on each call.
 */
package unnamed;

import portal.publishers.Operation2;

final class ElementOperator implements Operation2 {
	private SlotProtectionManager source;
	private Scope key;
	
	ElementOperator(SlotProtectionManager source, Scope key) {
		this.source = source;
		this.key = key;
	}

	public final Object operate() {
		return source.getChildProtections(key.getFramework());
	}
}
