package portal.ui.widgets;

import javax.swing.JComponent;
import javax.swing.tree.TreeCellRenderer;

import portal.publishers.ValueCell;

import unnamed.Factory;
import unnamed.ObjectFilter;

/**
 * A tree bound to a publisher of a value tree; the selectable tree widget under the name its
 * callers use.
 */
public final class TreeTable extends SelectableTreeWidget {
    public TreeTable(TreeCellRenderer renderer, Class itemClass, TreeEditorSpec options) {
        super(renderer, itemClass, options);
    }

    public final JComponent getComponent() {
        return getEditorComponent();
    }

    public final void setRoot(ValueCell treePublisher) {
        bindPublisher(treePublisher);
    }

    public final void install(ObjectFilter expandFilter, ObjectFilter selectFilter) {
        setFilters(expandFilter, selectFilter);
    }

    public final void install(ValueCell saved, Factory filterFactory) {
        restoreFilters(saved, filterFactory);
    }
}
