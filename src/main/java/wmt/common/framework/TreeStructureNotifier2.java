/*
 * Runnable that appends a service to the tree model's list and then tells every tree listener that
 * the structure under the root has changed. Adding before notifying means listeners already find
 * the new node when they query the model.
 */
package wmt.common.framework;

import java.util.ArrayList;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;

final class TreeStructureNotifier2 implements Runnable {
    private AbstractService node;
    private ModelTreeModel  model;

    TreeStructureNotifier2(ModelTreeModel treeModel, AbstractService service) {
        this.model = treeModel;
        this.node = service;
    }

    public final void run() {
        this.model.models.add(this.node);
        for (TreeModelListener listener : (ArrayList<TreeModelListener>) this.model.listeners) {
            // The event source is AbstractService._tree and its path holds only the model's root.
            TreeModelListener current;
            (current = listener).treeStructureChanged(new TreeModelEvent(AbstractService._tree, new Object[]{this.model.root}));
        }
    }
}
