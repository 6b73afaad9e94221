/*
 * Orders tree nodes by a representative context, found by following first children until a
 * terminal or IDU context or a childless node is reached. Nodes whose representative is not
 * terminal-or-IDU sort before those whose representative is. Ties are ordered by slot number,
 * ascending.
 */
package unnamed;

import java.util.Comparator;

import wmt.common.framework.ContextId;

public final class TreeNodeComparator implements Comparator {
    private ContextId findRepresentative(AdTree node) {
        AdTree current = node;
        
        // A childless node ends the descent even when its context is not terminal, so the
        // representative can be a non-terminal leaf.
        while (!current.getAd().isTerminalOrIdu()) {
            if (current.getChildren().length > 0) {
                current = current.getChildren()[0];
            } else {
                return current.getAd();
            }
        }
        
        return current.getAd();
    }
    
    public final int compare(Object o1, Object o2) {
        AdTree n1 = (AdTree) o1;
        AdTree n2 = (AdTree) o2;
        
        ContextId c1 = findRepresentative(n1);
        ContextId c2 = findRepresentative(n2);
        
        if (c1.isTerminalOrIdu() && !c2.isTerminalOrIdu()) {
            return 1;
        } else if (!c1.isTerminalOrIdu() && c2.isTerminalOrIdu()) {
            return -1;
        } else {
            // Subtracting slot numbers gives ascending order; for example, slots 3 and 5 give -2.
            return (c1.getSlotNumber() - c2.getSlotNumber());
        }
    }
}
