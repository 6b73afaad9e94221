/*
 * Each operate call builds a new ScopedTreeModel from the stored scope and the tree of the binding
 * currently held in the cell.
 */
package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

final class TreeModelProvider implements Operation2 {
    TreeModelProvider(final Scope context, final ValueCell source) {
        this.context = context;
        this.source = source;
    }
    
    public Object operate() {
        return new ScopedTreeModel(this.context, ((TreeRoleBinding)this.source.getValue()).getTree());
    }
    
    private Scope context;
    private ValueCell source;
}
