package portal.ui.widgets;

import java.util.Enumeration;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import portal.publishers.CompositePublisher2;
import portal.publishers.ValueCell;

import unnamed.Factory;
import unnamed.ObjectFilter;
import unnamed.PanelFactory;
import unnamed.SelectableTree;
import unnamed.TreeDebugWindow;

/**
 * A tree bound to a publisher of a ValueTree. It publishes whether its data is settled and the
 * selected item of the item class, and expands and selects nodes by filters once the data settles.
 */
public class SelectableTreeWidget implements ComponentHolder {
    private final JPanel panel = PanelFactory.createBorderPanel();
    final SelectableTree tree = new SelectableTree();
    private final DefaultTreeModel model;
    private final WidgetUpdateHelper binder = new WidgetUpdateHelper();
    private final Class itemClass;
    final TreeEditorSpec options;
    ValueCell publisher;
    final CompositePublisher2 selectionPublisher = new CompositePublisher2();
    final CompositePublisher2 userSelectionPublisher = new CompositePublisher2();
    ObjectFilter pendingFilter;
    ObjectFilter pendingFilters;
    ObjectFilter pendingSelectFilter;
    private ValueCell savedSelection;

    /**
     * The root shows the pending object while the data loads and the failed object when it fails.
     */
    public SelectableTreeWidget(TreeCellRenderer renderer, String pendingRoot, String failedRoot, Class itemClass) {
        this(renderer, itemClass, TreeEditorSpec.of(pendingRoot, failedRoot));
    }

    public SelectableTreeWidget(TreeCellRenderer renderer, Class itemClass, TreeEditorSpec options) {
        this.itemClass = itemClass;
        this.options = options;
        this.model = new DefaultTreeModel(new DefaultMutableTreeNode(options.getPendingRootObject()));
        this.tree.setModel(this.model);
        this.tree.setCellRenderer(renderer);
        if (options.hasEditor()) {
            this.tree.setEditable(true);
            this.tree.setCellEditor(options.getEditor());
        }
        this.tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        this.tree.getSelectionModel().addTreeSelectionListener(new TreeSelectionHandler(this));
        this.tree.addTreeExpansionListener(new TreeExpansionRefresher(this));
        this.tree.addHierarchyListener(new TooltipRegistrar(this));
        this.panel.add(new JScrollPane(this.tree));
        this.selectionPublisher.setValue(Boolean.FALSE);
    }

    /**
     * Call once: every call adds another binding.
     */
    public final void bindPublisher(ValueCell treePublisher) {
        this.publisher = treePublisher;
        this.binder.attach(treePublisher, this.tree, new TreeModelRefresher(this, this.model));
        TreeDebugWindow.showInspector(this.panel, treePublisher);
    }

    public final JComponent getEditorComponent() {
        return this.panel;
    }

    public final JTree getTree() {
        return this.tree;
    }

    /**
     * True while the tree holds settled data.
     */
    public final ValueCell getSelectionPublisher() {
        return this.selectionPublisher;
    }

    /**
     * Selects the first node that the filter accepts, now if the data is settled, else once it
     * settles.
     */
    public final void setSelectFilter(ObjectFilter filter) {
        this.pendingSelectFilter = filter;
        if (this.publisher != null && this.publisher.isSettled()) {
            applySelectFilter();
        }
    }

    final void setPendingFilter(ObjectFilter filter) {
        this.pendingFilter = filter;
    }

    final void setPendingSelectFilter(ObjectFilter filter) {
        this.pendingFilters = filter;
    }

    /**
     * Expands each node whose item the expand filter accepts, and selects the first whose item the
     * select filter accepts. Either filter may be null.
     */
    final void expandMatching(ObjectFilter expandFilter, ObjectFilter selectFilter) {
        boolean selected = false;
        for (Enumeration e = ((DefaultMutableTreeNode) this.model.getRoot()).breadthFirstEnumeration(); e.hasMoreElements();) {
            DefaultMutableTreeNode node = (DefaultMutableTreeNode) e.nextElement();
            Object item = getUserObjectIfInstance(node);
            if (item == null) {
                continue;
            }
            if (expandFilter != null && expandFilter.applies(item)) {
                this.tree.expandPath(new TreePath(node.getPath()));
            }
            if (!selected && selectFilter != null && selectFilter.applies(item)) {
                selectNode(node);
                selected = true;
            }
        }
    }

    /**
     * Selects the first node that the pending select filter accepts, then drops the filter.
     */
    final void applySelectFilter() {
        ObjectFilter filter = this.pendingSelectFilter;
        this.pendingSelectFilter = null;
        for (Enumeration e = ((DefaultMutableTreeNode) this.model.getRoot()).breadthFirstEnumeration(); e.hasMoreElements();) {
            DefaultMutableTreeNode node = (DefaultMutableTreeNode) e.nextElement();
            Object item = getUserObjectIfInstance(node);
            if (item != null && filter.applies(item)) {
                selectNode(node);
                return;
            }
        }
    }

    private void selectNode(DefaultMutableTreeNode node) {
        TreePath path = new TreePath(node.getPath());
        this.tree.setSelectionPath(path);
        this.tree.scrollPathToVisible(path);
    }

    final Object getSelectedNode() {
        return this.tree.getSelectedNode();
    }

    /**
     * The user object of a tree node when it is of the item class, else null.
     */
    final Object getUserObjectIfInstance(Object node) {
        if (!(node instanceof DefaultMutableTreeNode)) {
            return null;
        }
        Object item = ((DefaultMutableTreeNode) node).getUserObject();
        return this.itemClass.isInstance(item) ? item : null;
    }

    /**
     * The selection is published later on the event thread, after the tree has finished updating.
     */
    final void onSelectionChanged(Object selection) {
        SwingUtilities.invokeLater(new ValueDeliverer(this, selection));
        if (this.savedSelection != null && selection != null) {
            this.savedSelection.setValue(selection);
        }
    }

    /**
     * Nodes whose items the expand filter accepts are expanded, and the first node whose item the
     * select filter accepts is selected, when the data next settles. Either may be null.
     */
    public final void setFilters(ObjectFilter expandFilter, ObjectFilter selectFilter) {
        setPendingFilter(expandFilter);
        setPendingSelectFilter(selectFilter);
    }

    /**
     * Selects again the item held by the saved cell, through the filter the factory makes for it,
     * and keeps every later selection in the cell.
     */
    public final void restoreFilters(ValueCell saved, Factory filterFactory) {
        this.savedSelection = saved;
        if (saved.isSettled() && saved.getValue() != null) {
            setSelectFilter((ObjectFilter) filterFactory.create(saved.getValue()));
        }
    }

    /**
     * The item the user selected, or null.
     */
    public final ValueCell selection() {
        return this.userSelectionPublisher;
    }

    /**
     * The tree is enabled while the flag is true.
     */
    public final void bindEnabled(ValueCell flag) {
        new WidgetUpdateHelper().attachWithChildren(flag, this.panel, this.tree);
    }

    /**
     * Keeps the selected node in view when nodes open or close above it.
     */
    final void onExpansionChanged() {
        TreePath path = this.tree.getSelectionPath();
        if (path != null) {
            this.tree.scrollPathToVisible(path);
        }
    }
}
