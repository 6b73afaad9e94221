/*
 * Lists the interfaces to choose from: ETH_A and ETH_B plus the first element of each key list in
 * the owner dialog's entry map, sorted with SortKeyComparator. Duplicates are kept.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import portal.publishers.Operation2;

final class SortedInterfaceListOperation implements Operation2 {
    private NetworkSettingsPanel owner;

    SortedInterfaceListOperation(NetworkSettingsPanel panel) {
        this.owner = panel;
    }

    public final Object operate() {
        List tmp = new ArrayList();
        tmp.clear();
        tmp.add(EthInterface.ETH_A);
        tmp.add(EthInterface.ETH_B);
        for (List entry : (Set<List>) owner.dialogOwner.getEntries().keySet()) {
            // Each key must be a non-empty list whose first element is an EthInterface, or the get
            // or the cast fails.
            final Object first = entry.get(0);
            tmp.add((EthInterface) first);
        }
        Collections.sort(tmp, new SortKeyComparator(this));
        return tmp;
    }
}
