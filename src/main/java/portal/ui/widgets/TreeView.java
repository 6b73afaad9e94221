package portal.ui.widgets;

import javax.swing.JComponent;
import javax.swing.JTree;
import javax.swing.tree.TreeCellRenderer;

/**
 * A tree bound to a publisher of a value tree; the selectable tree widget under the name its
 * callers use.
 */
public final class TreeView extends SelectableTreeWidget {
    public TreeView(TreeCellRenderer renderer, Class itemClass, TreeEditorSpec options) {
        super(renderer, itemClass, options);
    }

    public final JComponent component() {
        return getEditorComponent();
    }

    public final JTree tree() {
        return getTree();
    }
}
