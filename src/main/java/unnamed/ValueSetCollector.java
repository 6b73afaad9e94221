/*
 * Collects every context that takes part in a detail-level pairing: its primary, root and parent
 * contexts.
 */
package unnamed;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import portal.publishers.Operation2;
import wmt.common.framework.MessageLevel;

final class ValueSetCollector implements Operation2 {
    private SlotProtectionManager model;
    
    ValueSetCollector(PortalPublishers owner, SlotProtectionManager model) {
        this.model = model;
    }
    
    public Object operate() {
    	// The HashSet drops both duplicates and the sorted order of the pairings, so a context
    	// shared by several pairings appears once.
    	Set values = new HashSet();
		for (ProtectionInfo info : (Collection<ProtectionInfo>) model.getSortedPairings()) {
			if(info.getSelection() == MessageLevel.detail) {
				values.add(info.getPrimaryContext());
			    values.add(info.getRootContext());
			    values.add(info.getParentContext());
			}
		}

		return values;
    }
}
