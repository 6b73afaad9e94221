/*
 * Holds a sorted list of logical components and finds one for a context id. findByContext walks
 * each component's child tree for an identical id, while getLogicalComponent asks each top-level
 * component whether it contains the id. setComponents sorts the list, so TERMINAL lookups and the
 * first-match searches follow the components' natural order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import wmt.common.framework.ContextId;
import wmt.common.framework.LogicalComponent2;
import wmt.common.framework.ManagedComponent2;

/**
 * All access to the component list takes a lock on this object.
 */
public final class ComponentRegistry2 {
	/**
	 * Kept sorted by setComponents; its elements must be mutually Comparable LogicalComponent2
	 * instances.
	 */
	private final List components = new ArrayList();

	public final LogicalComponent2[] getAllComponents() {
		synchronized (this) {
			// Returns a new array, so callers can iterate it without holding the lock.
			LogicalComponent2[] all = (LogicalComponent2[]) this.components
					.toArray(new LogicalComponent2[this.components.size()]);
			return all;
		}
	}

	/**
	 * Depth-first search over the top-level trees in list order; it throws
	 * IllegalArgumentException rather than returning null when nothing matches.
	 */
	public final LogicalComponent2 findByContext(ContextId contextId) {
		Checks.requireNonNull(contextId);

		synchronized (this) {
			Iterator itr = this.components.iterator();

			while (itr.hasNext()) {
				LogicalComponent2 item;
				if ((item = this.searchTree((LogicalComponent2) itr.next(), contextId)) != null) {
					return item;
				}
			}
		}

		throw new IllegalArgumentException("Component not found for " + contextId);
	}

	private LogicalComponent2 searchTree(LogicalComponent2 component, ContextId contextId) {
		// Matches by identity rather than equals, so a distinct but equal ContextId object is not
		// found.
		if (component.getContextId() == contextId) {
			return component;
		} else {
			ManagedComponent2[] children = component.getChildren();
			int length = children.length;
			LogicalComponent2 found;
			for (int i = 0; i < length; ++i) {
				ManagedComponent2 child;
				// Children that are not LogicalComponent2 are skipped together with their
				// subtrees.
				if ((child = children[i]) instanceof LogicalComponent2) {
					if ((found = this.searchTree((LogicalComponent2) child, contextId)) != null) {
						return found;
					}
				}
			}

			return null;
		}
	}

	public final void setComponents(Collection newComponents) {
		synchronized (this) {
			this.components.clear();
			this.components.addAll(newComponents);

			// Requires mutually Comparable components; this order decides which component TERMINAL
			// returns and which match the searches find first.
			Collections.sort(this.components);

		}
	}

	public final LogicalComponent2 getLogicalComponent(ContextId contextId) {
		// TERMINAL resolves to the first component in sorted order, read under the lock.
		if (contextId == ContextId.TERMINAL) {
			synchronized (this) {
				if (this.components.size() == 0) {
					throw new IllegalArgumentException("No logical component found for " + contextId);
				} else {
					return (LogicalComponent2) this.components.get(0);
				}
			}
		} else {
			LogicalComponent2 candidate;
			synchronized (this) {
				Iterator iterator = this.components.iterator();

				// Returns the first component in sorted order whose containsContext accepts the
				// id; an exhausted list throws.
				do {
					if (!iterator.hasNext()) {
						throw new IllegalArgumentException("No logical component found for " + contextId);
					}
				} while (!(candidate = (LogicalComponent2) iterator.next()).containsContext(contextId));

				return candidate;
			}
		}
	}
}
