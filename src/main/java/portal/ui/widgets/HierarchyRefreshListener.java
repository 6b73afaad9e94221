/*
 * Reapplies a cell's state to a component through ComponentGroupBinder.applyState whenever the
 * component's hierarchy changes. Such changes include being added to a parent, removed from one,
 * or shown. This way the component matches the cell once it is placed.
 */
package portal.ui.widgets;

import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;

import javax.swing.JComponent;

import portal.publishers.ValueCell;

final class HierarchyRefreshListener
implements HierarchyListener {
    private ValueCell state;
    private JComponent component;
    private ComponentGroupBinder owner;

    HierarchyRefreshListener(final ComponentGroupBinder owner, final ValueCell state, final JComponent component) {
        this.owner = owner;
        this.state = state;
        this.component = component;
    }

    /**
     * Only HIERARCHY_CHANGED events count; bounds events are ignored.
     */
    public final void hierarchyChanged(final HierarchyEvent hierarchyEvent) {
        if (hierarchyEvent.getID() == HierarchyEvent.HIERARCHY_CHANGED) {
            this.owner.applyState(this.state, this.component);
        }
    }
}
