package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import wmt.common.framework.ContextId;

/**
 * Tree of ContextIds with a display label; equality covers node, label and children in order.
 */
public final class AdTree {

    public AdTree(ContextId contextid, AdTree... aadtree)
    {
        // The label defaults to the id's string form.
        this(contextid, contextid.toString(), aadtree);
    }

    public AdTree(ContextId contextid, String s, AdTree... aadtree)
    {
        children = new ArrayList();
        node = contextid;
        label = s;
        AdTree aadtree1[] = aadtree;
        int i = aadtree1.length;
        for(int j = 0; j < i; j++)
        {
            AdTree adtree = aadtree1[j];
            children.add(adtree);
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
            AdTree adtree = (AdTree)obj;
            return (children == null ? adtree.children == null : children.equals(adtree.children)) && (node == null ? adtree.node == null : node.equals(adtree.node)) && (label == null ? adtree.label == null : label.equals(adtree.label));
        }
    }

    public final int hashCode()
    {
        int hash = (node != null ? node.hashCode() : 0);
        hash = hash * 31 + (label != null ? label.hashCode() : 0);
        hash = hash * 31 + (children != null ? children.hashCode() : 0);
        return hash;
    }

    public final AdTree[] getChildren()
    {
        // Returns a copy, so callers cannot change the child list through it.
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

    public final void addChild(AdTree adtree)
    {
        children.add(adtree);
    }

    public final String getLabel()
    {
        return label;
    }

    public final String toString()
    {
        StringBuffer stringbuffer = new StringBuffer();
        stringbuffer.append(label);
        stringbuffer.append(":");
        stringbuffer.append(node);
        AdTree adtree[] = getChildren();
        if(adtree.length > 0)
        {
            stringbuffer.append("{");
            for(int i = 0; i < adtree.length; i++)
            {
                if(i != 0)
                    stringbuffer.append(",");
                stringbuffer.append(adtree[i].toString());
            }

            stringbuffer.append("}");
        }
        return stringbuffer.toString();
    }

    public final List findPath(AdTree adtree)
    {
        ArrayList arraylist = new ArrayList();
        collectPath(adtree, arraylist);
        return arraylist;
    }

    /**
     * Search starts at the given tree and looks for this tree's node; the path is built on
     * unwinding, from this node up to the given root, e.g. [leaf, parent, root].
     */
    private boolean collectPath(AdTree adtree, ArrayList arraylist)
    {
        // Throws if the searched tree has a null node.
        if(adtree.node.equals(node))
        {
            arraylist.add(node);
            return true;
        }
        AdTree adtree1[] = adtree.getChildren();
        int i = adtree1.length;
        for(int j = 0; j < i; j++)
        {
            AdTree adtree2 = adtree1[j];
            if(collectPath(adtree2, arraylist))
            {
                arraylist.add(adtree.node);
                return true;
            }
        }

        return false;
    }

    /**
     * An out-of-range index yields a fresh INVALID leaf instead of throwing, so callers can ask
     * for child 0 or 1 blindly.
     */
    public final AdTree getChild(int i)
    {
        AdTree adtree[];
        // A negative index is not caught here and fails on the array access.
        if((adtree = getChildren()).length > i)
            return adtree[i];
        else
            return new AdTree(ContextId.INVALID);
    }

    public final Collection getDescendants()
    {
        ArrayList arraylist = new ArrayList();
        collectDescendants(arraylist);
        return arraylist;
    }

    /**
     * Depth-first pre-order: each child comes before its own descendants.
     */
    private void collectDescendants(Collection collection)
    {
        for(Iterator iterator = children.iterator(); iterator.hasNext();)
        {
            AdTree adtree = (AdTree)iterator.next();
            collection.add(adtree.node);
            adtree.collectDescendants(collection);
        }

    }

    public final AdTree findNode(ContextId contextid)
    {
        // Uses identity, not equals, unlike collectPath; ids must be shared instances to match.
        if(contextid == node)
        {
            return this;
        } else
        {
            AdTree aadtree[] = getChildren();
            int i = aadtree.length;
            for(int j = 0; j < i; j++)
            {
                AdTree adtree = aadtree[j].findNode(contextid);
                if(adtree != null)
                    return adtree;
            }

            return null;
        }
    }

    public final boolean containsContext(ContextId contextid)
    {
        return containsAd(contextid);
    }

    public final boolean containsAd(ContextId contextid)
    {
        if(contextid == null)
            return false;
        // Identity check for the root, but contains on the descendants uses equals.
        return contextid == node || getDescendants().contains(contextid);
    }

    /**
     * Matches a node whose own index among its parent's children equals i.
     */
    private boolean matchIndexed(ContextId contextid, int i, int j)
    {
        if(contextid == node && i == j)
            return true;
        for(int k = 0; k < children.size(); k++)
        {
            AdTree adtree = (AdTree)children.get(k);
            if(adtree.matchIndexed(contextid, i, k))
                return true;
        }

        return false;
    }

    /**
     * Looks for the given id at index i among its parent's children; the root is given index -1,
     * so it matches only when i is -1.
     */
    public final boolean matches(ContextId contextid, int i)
    {
        return matchIndexed(contextid, i, -1);
    }

    /**
     * A leaf returns its own id as the single entry.
     */
    public final ContextId[] getChildAds()
    {
        if(children.isEmpty())
            return (new ContextId[] {
                node
            });
        ContextId acontextid[] = new ContextId[children.size()];
        for(int i = 0; i < children.size(); i++)
            acontextid[i] = ((AdTree)children.get(i)).node;

        return acontextid;
    }

    private final ContextId node;
    private final String label;
    private final List children;
}
