/*
 * Builds a new ProtectionInfoMap from the manager's pairings, keeping only entries whose
 * ProtectionInfo has a selection that is not none. Each kept entry keeps its original key and
 * value.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import portal.publishers.Operation2;

final class ActiveEntryFilter implements Operation2 {

    private SlotProtectionManager state;

    ActiveEntryFilter(SlotProtectionManager stateTable) {
        state = stateTable;
    }

    public Object operate() {

        Map value = new HashMap();
        for (Iterator i = ((Map)state.pairings.getValue()).entrySet().iterator();
                i.hasNext(); ) {
            Map.Entry entry = (Map.Entry)i.next();
            ProtectionInfo pa = (ProtectionInfo)entry.getValue();
            if (pa.getSelection().isNotNone()) {
                value.put(entry.getKey(), entry.getValue());
            }
        }
        // A fresh map is built on each call, so later changes to the pairings never reach a result
        // already returned.
        return new ProtectionInfoMap(value);
    }
}
