/*
 * Copies the weak references held by the owner's owner into a list and sets the owner's tree to a
 * model built from them. Running out of memory while copying keeps the references gathered so far,
 * and the tree is still updated.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

final class WeakReferenceListUpdater implements Runnable {

    private TreeHoverListener owner;

    WeakReferenceListUpdater(final TreeHoverListener owner) {
        this.owner = owner;
    }

    public final void run() {
        final List list = new ArrayList();
        try {
            final WeakReference[] references = owner.owner.weakItems;
            for (int i = 0, length = references.length; i < length; i++) {
                final WeakReference reference = references[i];
                list.add(reference);
            }
        } catch (OutOfMemoryError e) {/* ignore */}
        owner.tree.setModel(TreeDumper.createTreeModel(new WeakReferenceChildren(list)));
    }
}
