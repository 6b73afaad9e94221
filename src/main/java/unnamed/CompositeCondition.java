package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * True when the resolver is a category or every active entry matches the same resolver index.
 */
public final class CompositeCondition implements portal.publishers.Operation {


    public CompositeCondition(Map entries, portal.publishers.ValueCell resolver) {
        this.entries = entries;
        this.publisher = resolver;
    }

    /**
     * Returns an array of operands for this expression.
     *
     * @return an array of operands
     */
    public final portal.publishers.Stateful[] getOperands() {
        // Operands are the entry cells, the resolver cell and each key's value source, so a change
        // in any of them re-evaluates.
        List list = new ArrayList();
        list.addAll(entries.values());
        list.add(publisher);
        Iterator iter = entries.keySet().iterator();
        while (iter.hasNext()) {
            list.add(((PublisherGraph) iter.next()).getValueSource());
        }
        return (portal.publishers.Stateful[]) list.toArray(new portal.publishers.Stateful[0]);
    }

    /**
     * Returns the index of the first resolver that has the port given by the
     * root of the connectable.
     *
     * @param c the connectable to find matching resolver index for
     * @return the index of the resolver matching the connectable, or -1
     */
    private int indexOfMatch(ModelInfo c) {
        final ElementType er = (ElementType) publisher.getValue();
        final EthernetVlanPortSet[] resolvers = er.getResolvers();
        for (int i = 0; i < resolvers.length; i++) {
            int pivot;
            // A root count of zero has no port; the check repeats for each resolver and yields -1.
            if ((pivot = c.getRoot().getCount()) == 0) {
                continue;
            }
            // Ports are zero based, one less than the root count.
            if (resolvers[i].hasPort(pivot - 1)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * This operation is not supported.
     */
    public final void inverse(Object result) {
        throw new UnsupportedOperationException();
    }

    /**
     * Determines whether all active connectables match the same resolver.
     *
     * @return <code>true</code> if they do or the resolver is a category
     */
    public final Object operate() {
        // if resolver is a category, return true regardless of what each
        // domain offers
        if (((ElementType) publisher.getValue()).hasCategory()) {
            return DisplayFlags.box(true);
        }
        // build a list of the active connectables and ensure that they all
        // match the same resolver
        List list = new ArrayList();
        Iterator iter = entries.keySet().iterator();
        PublisherGraph connectable;
        while (iter.hasNext()) {
            // Entries count as active only when both the key's own flag and its mapped flag are
            // true.
            if (((Boolean) (connectable = (PublisherGraph) iter.next()).getValueSource().getValue()).booleanValue() && ((Boolean) ((portal.publishers.ValueCell) entries.get(connectable)).getValue()).booleanValue()) {
                list.add(connectable);
            }
        }
        // With no active entries the result is true.
        if (!list.isEmpty()) {
            int indexOfResolver = indexOfMatch((ModelInfo) list.get(0));
            iter = list.iterator();
            while (iter.hasNext()) {
                // Entries matching no resolver share index -1 and so still agree with each other.
                if (indexOfMatch((ModelInfo) iter.next()) != indexOfResolver) {
                    return DisplayFlags.box(false);
                }
            }
        }
        return DisplayFlags.box(true);
    }

    private final Map entries;

    /**
     * The domain representing selected resolvers.
     */
    private final portal.publishers.ValueCell publisher;
}
