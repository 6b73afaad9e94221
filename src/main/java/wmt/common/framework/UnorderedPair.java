package wmt.common.framework;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/*
* Pair of context ids compared without regard to order.
*/
public final class UnorderedPair {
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

    /**
     * The lower of the two ids in ContextId order, so that both orders of the same ids give the
     * same first member.
     */
    public final ContextId first() {
        ContextId first = null;
        for (Iterator i = members.iterator(); i.hasNext();) {
            ContextId id = (ContextId) i.next();
            if (first == null || id.compareTo(first) < 0)
                first = id;
        }
        return first;
    }

    /**
     * The member other than the given one; for a pair of two equal ids, that id itself.
     */
    public final ContextId other(ContextId member) {
        for (Iterator i = members.iterator(); i.hasNext();) {
            ContextId id = (ContextId) i.next();
            if (!id.equals(member))
                return id;
        }
        return member;
    }

    private final Set members = new HashSet();
 }
