/*
 * Exposes registered services and their dependants as a Swing tree whose children childrenOf
 * recomputes on every query, with nothing cached. Below the root string sit the registered models
 * that are no registered model's dependant. Below a service sit the registered models in its
 * dependant set, then, for a polling service, its polled models. A DescribedNode lists its own
 * children and a Stateful node has none. Listeners are only stored; nothing in this class fires
 * events to them.
 */
package wmt.common.framework;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

import portal.publishers.Stateful;
import unnamed.DescribedNode;
import unnamed.ModelPollingService;
import unnamed.Strings;

final class ModelTreeModel implements TreeModel {

    Object root;
    ArrayList listeners;
    /**
     * Registered services; the root branch of childrenOf casts every entry to AbstractService.
     */
    ArrayList models;

    private ModelTreeModel(byte unused) {
        this.root = new String(Strings.MODEL_TREE_ROOT.format(new String[0]));
        this.listeners = new ArrayList();
        this.models = new ArrayList();
    }

    public final Object getRoot() {
        return this.root;
    }

    /**
     * Keeps the order of the models list, with polled models after registered dependants, and
     * removes repeats keeping the first, e.g. a model that is both a registered dependant and
     * polled appears once, at its dependant position.
     */
    private List childrenOf(Object node) {
        ModelTreeModel treeModel = this;
        Object key = node;
        ArrayList children = new ArrayList();

        if (key instanceof AbstractService) {
            Set set = ((AbstractService) key).getUniqueDependants();
            for (Iterator iterator = treeModel.models.iterator(); iterator.hasNext(); ) {
                Object child = iterator.next();
                if (set.contains(child)) {
                    children.add(child);
                }
            }
            if (key instanceof ModelPollingService) {
                children.addAll(((ModelPollingService) key).getModels());
            }
        } else if (key instanceof DescribedNode) {
            children.addAll(Arrays.asList(((DescribedNode) key).getChildren()));
        } else if (!(key instanceof Stateful)) {
            HashSet dependants = new HashSet();
            for (Iterator iterator = treeModel.models.iterator(); iterator.hasNext(); ) {
                AbstractService service = (AbstractService) iterator.next();
                dependants.addAll(service.getUniqueDependants());
            }

            for (Iterator iterator = treeModel.models.iterator(); iterator.hasNext(); ) {
                Object child = iterator.next();
                if (!dependants.contains(child)) {
                    children.add(child);
                }
            }
        }

        // drop duplicates, keeping the first occurrence
        List candidates = children;
        HashSet seen = new HashSet();
        ArrayList unique = new ArrayList();
        for (Iterator iterator = candidates.iterator(); iterator.hasNext(); ) {
            Object child = iterator.next();
            if (!seen.contains(child)) {
                unique.add(child);
                seen.add(child);
            }
        }

        return unique;
    }

    public final int getChildCount(Object node) {
        return this.childrenOf(node).size();
    }

    /**
     * A service is a leaf unless it polls at least one model or has dependants; a node of any
     * other unlisted kind, the root included, is never a leaf.
     */
    public final boolean isLeaf(Object node) {
        if (node instanceof AbstractService) {
            if (node instanceof ModelPollingService && !((ModelPollingService) node).getModels().isEmpty()) {
                return false;
            } else {
                return !((AbstractService) node).hasDependants();
            }
        } else {
            if (node instanceof DescribedNode) {
                if (((DescribedNode) node).getChildren().length == 0) {
                    return true;
                }

                return false;
            }
            if (node instanceof Stateful) {
                return true;
            }
            return false;
        }
    }

    public final void addTreeModelListener(TreeModelListener l) {
        this.listeners.add(l);
    }

    public final void removeTreeModelListener(TreeModelListener l) {
        this.listeners.remove(l);
    }

    /**
     * Rebuilds the child list on each call; an index outside it throws IndexOutOfBoundsException,
     * and getIndexOfChild gives -1 for a non-child.
     */
    public final Object getChild(Object parent, int idx) {
        return this.childrenOf(parent).get(idx);
    }

    public final int getIndexOfChild(Object parent, Object child) {
        return this.childrenOf(parent).indexOf(child);
    }

    public final void valueForPathChanged(TreePath path, Object value) {
    }

    ModelTreeModel() {
        this((byte) 0);
    }
}
