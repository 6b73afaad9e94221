/*
 * Builds a new list holding the parent context and then the root context of the protection info
 * for the key's framework.
 */
package unnamed;

import java.util.ArrayList;

import portal.publishers.Operation2;

final class PairListOperator implements Operation2 {
    private SlotProtectionManager     source;
    private Scope key;

    PairListOperator(SlotProtectionManager source, Scope key) {
	this.source = source;
	this.key = key;
    }

    public final Object operate() {
		ArrayList result = new ArrayList();
	final ProtectionInfo parent2 = source.getProtectionInfo2(key.getFramework());
		ProtectionInfo parent = parent2;
		// Without a selection the list is empty, never null.
		if (parent.hasSelection()) {
			result.add(parent.getParentContext());
			result.add(parent.getRootContext());
		}
		return result;
    }

}
