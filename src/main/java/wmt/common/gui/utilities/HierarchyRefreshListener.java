/*
 * Queues the owning row's label refresh whenever a watched component's showing state changes, for
 * example when its parent is hidden.
 */
package wmt.common.gui.utilities;

import java.awt.EventQueue;
import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;

final class HierarchyRefreshListener implements HierarchyListener {
	private FieldRow owner;

    HierarchyRefreshListener(FieldRow refreshLayout) {
        owner = refreshLayout;
    }

    public final void hierarchyChanged(HierarchyEvent e) {
        // Only SHOWING_CHANGED matters; other hierarchy changes such as reparenting do not trigger
        // a refresh.
        if ((e.getChangeFlags() & HierarchyEvent.SHOWING_CHANGED) != 0) {
            EventQueue.invokeLater(owner.refreshTask);
        }
    }
}
