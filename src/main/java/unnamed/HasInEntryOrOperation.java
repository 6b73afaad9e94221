/*
 * Yields true when either of two context-link cells reports an in-entry; the right cell is not
 * read once the left one has reported an in-entry.
 */
package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

final class HasInEntryOrOperation implements Operation2 {
    private ValueCell left;
    private ValueCell right;

    HasInEntryOrOperation(final ValueCell left, final ValueCell right) {
        this.left = left;
        this.right = right;
    }

    public Object operate() {
        return DisplayFlags.box(((ContextLink)left.getValue()).hasInEntry()
                || ((ContextLink)right.getValue()).hasInEntry());
    }
}
