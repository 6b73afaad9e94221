package unnamed;

import java.util.Set;

import portal.publishers.Subscribable;
import wmt.common.framework.ContextId;

/**
 * Listener of a device tree node: gives the publishers the node follows and is told when pages
 * are inserted, moved or removed.
 */
public interface ChildSource {
    Subscribable[] getChildren();

    void pagesChanged(ContextId first, ContextId second, ContextId third);

    void pairChanged(ContextId anchor, ContextId first, ContextId second, Set pages, boolean bothSelected);

    void remove(ContextId context);
}
