package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;
import wmt.common.framework.ContextId;

/**
 * This takes a map of excess entries as well as the list of all current
 * {@link BundleConnectable} connection points and groups the excess into
 * {@link ContextKey}s which can be used to index the container
 * {@link BundleConnectable}s that they are excess on.
 */
final class ExcessContextGrouper implements Operation2 {
  private ValueCell excessContexts;
  private ValueCell connectables;

  ExcessContextGrouper(ValueCell _connectables, ValueCell _excessContextMapCell) {
    this.excessContexts = _excessContextMapCell;
    this.connectables = _connectables;
  }

  public final Object operate() {
    final Map indexedConnectables =
        ConnectableIndex.makeContextMap((List) connectables.getValue());
    final Map l = new HashMap();
    final Map excessKeys = (Map) excessContexts.getValue();

    // Each excess-map key is a connectable whose map value is added to the sorted set for its
    // context key.
    for (Iterator it = excessKeys.keySet().iterator(); it.hasNext(); ) {
      final BundleConnectable connectable =
          (BundleConnectable) it.next();
      ContextId context;

      // For ring contexts with excess on the sub-connectable, the context is replaced by the
      // excess context found in the index, which may be null.
      if ((context = connectable.getContextId()).isRing() &&
         connectable.getSubConnectable().hasExcess()) {
        context = ConnectableIndex.getExcessContext(connectable.getSubConnectable(),
                                           indexedConnectables,
                                           context);
      }

      // Connectables whose context resolves to null are left out of the grouping.
      if (context != null) {
        final ContextKey key =
            new ContextKey(context,
                           connectable.getCircuitType(),
                           connectable.getSubConnectable());
        SortedSet excess;
        // One TreeSet per context key, created on first use, so the excess values must be mutually
        // comparable.
        if ((excess = (SortedSet) l.get(key)) == null) {
          excess = new TreeSet();
          l.put(key, excess);
        }
        excess.add(excessKeys.get(connectable));
      }
    }

    return new ConnectableIndex(l);
  }
}
