package unnamed;

import wmt.common.framework.MessageLevel;

/**
 * Joins the per-slot flags of a capability: with any set, the result is true when either flag is;
 * otherwise only when both are. So "all enabled" and "any disabled" are the two joins.
 */
final class JoinCombiner implements BinaryReducer {

    private final boolean any;

    JoinCombiner(boolean any) {
        this.any = any;
    }

    /**
     * Both values must be non-null Booleans. The context is not used.
     */
    public Object combine(MessageLevel context, Object a, Object b) {
        boolean first = ((Boolean) a).booleanValue();
        boolean second = ((Boolean) b).booleanValue();
        return DisplayFlags.box(this.any ? first || second : first && second);
    }
}
