/*
 * Yields the selection of the owner's child protections for the key's getScope().getScope() value,
 * looked up on each call.
 */
package unnamed;

import portal.publishers.Operation2;

final class ValueOperator2 implements Operation2 {
    private SlotProtectionManager source;
    private Scope key;

    ValueOperator2(SlotProtectionManager source, Scope key) {
	this.source = source;
	this.key = key;
    }

    public final Object operate() {
	return source.getChildProtections(key.getScope().getScope()).getSelection();
    }
}
