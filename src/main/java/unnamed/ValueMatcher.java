/*
 * Filter that accepts a value when Checks.equalsNullSafe finds it equal to the stored expected
 * value, plus a static helper that builds an AdTree key for a logical component.
 */
package unnamed;

import wmt.common.framework.ContextId;
import wmt.common.framework.DualComponent;
import wmt.common.framework.LogicalComponent2;

public class ValueMatcher implements ObjectFilter {
    private Object expected;

    public ValueMatcher(Object expected) {
        this.expected = expected;
    }

    public final boolean applies(Object value) {
        return Checks.equalsNullSafe(this.expected, value);
    }

    /**
     * With this constructor expected stays null.
     */
    public ValueMatcher() {}

    public static AdTree keyFor(LogicalComponent2 c2) {
        DualComponent sp;
        // A null component gives a single terminal node labelled with the noComponent string.
        if (c2 == null) {
            return new AdTree(ContextId.TERMINAL, Strings.noComponent.format(new String[0]));
        }
        // A protected dual component becomes a parent node for its own location, with one child
        // for the primary component and one for the secondary, in that order.
        if ((c2 instanceof DualComponent) && (sp = (DualComponent) c2).isProtected()) {
            AdTree tree = new AdTree(ContextId.fromContext(c2.getLocation()), Strings.protectedPair.format(new String[0]));
            tree.addChild(new AdTree(ContextId.fromContext(sp.getPrimaryComponent().getLocation()), sp.getPrimaryID()));
            tree.addChild(new AdTree(ContextId.fromContext(sp.getSecondaryComponent().getLocation()), sp.getSecondaryID()));
            return tree;
        }
        // Any other component becomes a single node for its location and ID.
        return new AdTree(ContextId.fromContext(c2.getLocation()), c2.getID());
    }
}
