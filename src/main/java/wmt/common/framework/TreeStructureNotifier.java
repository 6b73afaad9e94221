/*
 * A Runnable that removes one node from the tree model's models. It runs only if that node was
 * present, then tells each tree listener that the structure changed below the root. Running it a
 * second time for the same node does not notify again.
 */
package wmt.common.framework;

import java.util.Iterator;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;

final class TreeStructureNotifier implements Runnable {

	public final void run() {
		if (model.models.remove(node)) {
			for (Iterator i = model.listeners.iterator(); i.hasNext();) {
				TreeModelListener listener = (TreeModelListener) i.next();
				listener.treeStructureChanged(new TreeModelEvent(AbstractService._tree, new Object[] {model.root }));
			}
		}
	}

	TreeStructureNotifier(ModelTreeModel model, AbstractService node) {
		this.model = model;
		this.node = node;
	}

	private AbstractService node;

	private ModelTreeModel model;
}
