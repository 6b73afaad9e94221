/*
 * On refresh, picks the first settled table among the candidates in array order. It makes that
 * table the owner's current table and publishes its rows to the owner's delegate.
 */
package portal.publishers;

import unnamed.Refreshable2;

final class ApplyFirstAvailable implements Refreshable2 {
    private Table[] candidates;
    private CompositeTable owner;

    ApplyFirstAvailable(CompositeTable owner, Table[] candidates) {
        this.owner = owner;
        this.candidates = candidates;
    }

    public final void refresh() {
        Table[] candidates;
        int length = (candidates = this.candidates).length;
        for (int i = 0; i < length; i++) {
            Table candidate;
            if ((candidate = candidates[i]).isSettled()) {
                owner.current = candidate;
                owner.delegate.setValue(RowValues.rowsOf(candidate));
                return;
            }
        }
        // Reached when no candidate is settled, including an empty array; the delegate is cleared
        // but owner.current keeps its previous table.
        owner.delegate.clear();
    }
}
