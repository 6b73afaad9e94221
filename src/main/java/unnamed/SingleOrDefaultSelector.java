/*
 * Chooses one context: the sole element when the cell's set has exactly one, otherwise the scope's
 * framework context. An empty set and a set of two or more elements both fall back to the
 * framework.
 */
package unnamed;

import java.util.Set;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;
import wmt.common.framework.ContextId;

final class SingleOrDefaultSelector implements Operation2 {
    private ValueCell cell;
    private Scope scope;

    SingleOrDefaultSelector(final ValueCell cell, final Scope scope) {
        this.cell = cell;
        this.scope = scope;
    }

    public Object operate() {
        if (((Set)this.cell.getValue()).size() == 1) {
            return (ContextId)((Set)this.cell.getValue()).iterator().next();
        } else {
            return this.scope.getFramework();
        }
    }
}
