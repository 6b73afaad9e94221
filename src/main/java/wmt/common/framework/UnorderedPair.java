package wmt.common.framework;

import java.util.HashSet;
import java.util.Set;

/*
* Pair of context ids compared without regard to order.
*/
final class UnorderedPair {
	public UnorderedPair(ContextId context, ContextId target) {
        // Because a set holds the ids, two equal ids collapse into one member. The pair (a, a)
        // therefore differs from any pair of two distinct ids.
        members.add(context);
        members.add(target);
    }

    public boolean equals(Object that) {
        if (this == that) return true;
        if (!(that instanceof UnorderedPair)) return false;
        final UnorderedPair unorderedPair = (UnorderedPair) that;
        if (members != null ? !members.equals(unorderedPair.members) : unorderedPair.members != null)
        	return false;
        return true;
    }

    public int hashCode() {
        return (members != null ? members.hashCode() : 0);
    }

    private final Set members = new HashSet();
 }
