/*
 * Represents a tree of ContextIds, where each node holds an id, a display label and an ordered
 * list of child trees that addChild can extend. Searches walk depth-first in child order. findPath
 * and collectPath build the id path from a given root down to this node's id. findNode, containsAd
 * and matches look for an id. getDescendants flattens every id below a node. Equality and hash
 * cover the id, the label and the whole child list, so adding a child changes both.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import wmt.common.framework.ContextId;

public final class AdTree {

    /**
     * Uses the id's toString as the label, so a null id throws here.
     */
    public AdTree(ContextId contextId, AdTree... subtrees)
    {
        this(contextId, contextId.toString(), subtrees);
    }

    public AdTree(ContextId contextId, String s, AdTree... subtrees)
    {
        // The subtrees are copied into a new list in the given order, so the varargs array stays
        // separate from the tree.
        children = new ArrayList();
        node = contextId;
        label = s;
        AdTree trees[] = subtrees;
        int i = trees.length;
        for(int j = 0; j < i; j++)
        {
            AdTree subtree = trees[j];
            children.add(subtree);
        }
    }

    public final boolean equals(Object obj)
    {
        if(this == obj)
            return true;
        if(obj == null || getClass() != obj.getClass())
        {
            return false;
        } else
        {
            AdTree other = (AdTree)obj;
            // Children are compared as lists, so two trees are equal only when their children are
            // pairwise equal in the same order, all the way down the subtree.
            return (children == null ? other.children == null : children.equals(other.children)) && (node == null ? other.node == null : node.equals(other.node)) && (label == null ? other.label == null : label.equals(other.label));
        }
    }

    public final int hashCode()
    {
        // Uses the same three fields as equals, so equal trees hash alike.
        int hash = (node != null ? node.hashCode() : 0);
        hash = hash * 31 + (label != null ? label.hashCode() : 0);
        hash = hash * 31 + (children != null ? children.hashCode() : 0);
        return hash;
    }

    public final AdTree[] getChildren()
    {
        // Returns a new array on each call, so changing it leaves the tree as it was.
        return (AdTree[])children.toArray(new AdTree[children.size()]);
    }

    public final ContextId getAd() {
        return node;
    }

    /**
     * The context of this node (see getAd).
     */
    public final ContextId getScope() {
        return node;
    }

    public final void addChild(AdTree child)
    {
        children.add(child);
    }

    public final String getLabel()
    {
        return label;
    }

    public final String toString()
    {
        StringBuffer text = new StringBuffer();
        // Builds label, colon, id, then the children's strings in braces with commas between them,
        // recursively. A leaf labelled A gives "A:id", and with children B and C it gives
        // "A:id{B:id,C:id}".
        text.append(label);
        text.append(":");
        text.append(node);
        AdTree childTrees[] = getChildren();
        if(childTrees.length > 0)
        {
            text.append("{");
            for(int i = 0; i < childTrees.length; i++)
            {
                if(i != 0)
                    text.append(",");
                text.append(childTrees[i].toString());
            }

            text.append("}");
        }
        return text.toString();
    }

    /**
     * The returned list starts with the matched id and ends with the root's id. For a root R whose
     * child S holds this node's id, the list is [this id, S, R]. If the id is not found, the list
     * is empty.
     */
    public final List findPath(AdTree root)
    {
        ArrayList path = new ArrayList();
        collectPath(root, path);
        return path;
    }

    private boolean collectPath(AdTree tree, ArrayList path)
    {
        // Matches with equals, so a visited tree whose id is null throws.
        if(tree.node.equals(node))
        {
            path.add(node);
            return true;
        }
        AdTree childTrees[] = tree.getChildren();
        int i = childTrees.length;
        for(int j = 0; j < i; j++)
        {
            AdTree child = childTrees[j];
            if(collectPath(child, path))
            {
                // Each level appends its own id only after a deeper call succeeds, which is why
                // the path runs from the target up to the root.
                path.add(tree.node);
                return true;
            }
        }

        return false;
    }

    /**
     * An index at or past the end yields a new childless tree with ContextId.INVALID instead of
     * null.
     */
    public final AdTree getChild(int i)
    {
        AdTree childTrees[];
        if((childTrees = getChildren()).length > i)
            return childTrees[i];
        else
            return new AdTree(ContextId.INVALID);
    }

    public final Collection getDescendants()
    {
        // Ids are gathered pre-order, each child before its own descendants. This node's own id is
        // left out, and repeated ids are kept.
        ArrayList descendants = new ArrayList();
        collectDescendants(descendants);
        return descendants;
    }

    private void collectDescendants(Collection collection)
    {
        for(Iterator iterator = children.iterator(); iterator.hasNext();)
        {
            AdTree child = (AdTree)iterator.next();
            collection.add(child.node);
            child.collectDescendants(collection);
        }

    }

    /**
     * Compares ids by reference, not with equals, and returns the first match in depth-first
     * order, or null if there is none.
     */
    public final AdTree findNode(ContextId contextId)
    {
        if(contextId == node)
        {
            return this;
        } else
        {
            AdTree childTrees[] = getChildren();
            int i = childTrees.length;
            for(int j = 0; j < i; j++)
            {
                AdTree found = childTrees[j].findNode(contextId);
                if(found != null)
                    return found;
            }

            return null;
        }
    }

    public final boolean containsContext(ContextId contextId)
    {
        return containsAd(contextId);
    }

    public final boolean containsAd(ContextId contextId)
    {
        if(contextId == null)
            return false;
        // The root id is matched by reference and descendants with equals, and the descendant list
        // is rebuilt on every call.
        return contextId == node || getDescendants().contains(contextId);
    }

    /**
     * j is this node's position among its parent's children. The result is true when any node
     * holding the id by reference sits at position i; for example, matches(x, 2) is true when x is
     * the third child of some node.
     */
    private boolean matchIndexed(ContextId contextId, int i, int j)
    {
        if(contextId == node && i == j)
            return true;
        for(int k = 0; k < children.size(); k++)
        {
            AdTree child = (AdTree)children.get(k);
            if(child.matchIndexed(contextId, i, k))
                return true;
        }

        return false;
    }

    /**
     * Looks for the given id at index i among its parent's children; the root is given index -1,
     * so it matches only when i is -1.
     */
    public final boolean matches(ContextId contextId, int i)
    {
        return matchIndexed(contextId, i, -1);
    }

    public final ContextId[] getChildAds()
    {
        // A leaf reports its own id as a one-element array, while an inner node reports only its
        // direct children's ids.
        if(children.isEmpty())
            return (new ContextId[] {
                node
            });
        ContextId ids[] = new ContextId[children.size()];
        for(int i = 0; i < children.size(); i++)
            ids[i] = ((AdTree)children.get(i)).node;

        return ids;
    }

    private final ContextId node;
    private final String label;
    private final List children;
}
