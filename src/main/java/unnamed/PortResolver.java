package unnamed;

import java.util.Iterator;
import java.util.Set;
import java.util.SortedSet;

import portal.publishers.OperationNode;
import portal.publishers.ValueCell;
import wmt.common.framework.ContextId;
import wmt.common.framework.PortGroupType;
import wmt.common.framework.SortedValueSet;

/**
 * Answers port and connectable questions from one connectable index: which connectable holds a
 * port of the shared port numbering, and which connectable stands for a context.
 */
public final class PortResolver {
    private final ConnectableIndex index;

    public PortResolver(ConnectableIndex index) {
        this.index = index;
    }

    /**
     * A cell holding a resolver over the scope's connectable index; a new resolver is made each
     * time the index changes.
     */
    public static ValueCell createConnectable(Scope scope) {
        ValueCell source = ConnectableIndex.create(scope);
        return new OperationNode(new ObjectOperation(source), source);
    }

    /**
     * The connectable whose port range, under the given key, holds the port (numbered from 1
     * across the connectables of the key), paired with the port's position on that connectable.
     * When no range holds the port both halves of the pair are null. The result set is handed
     * over for the validity of the choice; nothing is added to it here.
     */
    public final Pair findPort(ContextId context, PortGroupType type, ConnectionType connectionType, int port, SortedValueSet result) {
        SortedSet mappings = this.index.get(context, type, connectionType);
        for (Iterator iter = mappings.iterator(); iter.hasNext(); ) {
            PortMapping mapping = (PortMapping) iter.next();
            IntegerRange range = mapping.getRange();
            if (port >= range.getMin() && port <= range.getMax()) {
                return Pair.create(mapping.getConnectable(), NumberUtil.boxInt(mapping.translatPort(port)));
            }
        }
        return Pair.create(null, null);
    }

    /**
     * The connectable filed for the context's own key, or null when there is none. Where several
     * are filed, the first the set gives back is taken.
     */
    public final BundleConnectable findConnectable(ContextId context, PortGroupType type, ConnectionType connectionType) {
        Set connectables = this.index.getByTranslated(context, type, connectionType);
        Iterator iter = connectables.iterator();
        if (iter.hasNext()) {
            return (BundleConnectable) iter.next();
        }
        return null;
    }
}
