package unnamed;

import java.awt.Component;
import java.util.Collection;
import java.util.List;

import portal.publishers.ValueCell;
import wmt.common.framework.ContextId;
import wmt.common.gui.views.ToggleGroupPanel;

/**
 * The detail controls of one sensor port: the PRBS test controls of its slot, in the scope of the
 * context the slot is currently subscribed under.
 */
final class PortDetailView implements DetailView
{
    private final PrbsControlWidget controls;

    /**
     * The framework and the parent panel are not needed: the slot's subscription context already
     * names the framework the controls read, and the menu places the controls itself.
     */
    PortDetailView(Scope scope, ContextId context, ContextId framework, ShelfSlot slot,
                   ValueCell enabled, ToggleGroupPanel parent)
    {
        this.controls = new PrbsControlWidget(slot, scope.withFramework(context), enabled);
    }

    public final Component getComponent()
    {
        return this.controls.getComponent();
    }

    public final Collection getItems()
    {
        return this.controls.getItems();
    }

    public final List getHeaders()
    {
        return this.controls.getHeaders();
    }

    public final List getRows()
    {
        return this.controls.getRows();
    }
}
