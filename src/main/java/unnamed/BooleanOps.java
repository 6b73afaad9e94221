package unnamed;

import portal.publishers.ValueCell;

/**
 * Boolean combinations of cells.
 */
public final class BooleanOps {

    private BooleanOps() {
    }

    /**
     * True while both cells are true (see AllTrueCombiner.allOfTwo).
     */
    public static ValueCell combine(ValueCell first, ValueCell second) {
        return AllTrueCombiner.allOfTwo(first, second);
    }
}
