package unnamed;

import portal.publishers.ValueCell;
import portal.ui.widgets.WidgetUpdateHelper;
import wmt.common.framework.ContextId;

/**
 * Rebuilds the menu of a sensor panel whenever the slot's context or the scope's framework
 * changes: the old items are dropped and the slot's detail controls for the new context are added.
 */
final class MenuStateUpdate implements Refreshable2
{
    private final SensorPanel owner;
    private final MenuPanel menu;
    private final Scope scope;
    /** The context the slot is subscribed under (a ContextId). */
    private final ValueCell contextSource;
    private final ShelfSlot slot;
    /** The framework of the scope (a ContextId). */
    private final ValueCell frameworkSource;
    /** Whether the port is in use; the controls are enabled only then. */
    private final ValueCell enabled;

    /**
     * The tracker that runs this update keeps it attached; nothing here needs it.
     */
    MenuStateUpdate(SensorPanel owner, WidgetUpdateHelper tracker, MenuPanel menu, Scope scope,
                    ValueCell contextSource, ShelfSlot slot, ValueCell frameworkSource,
                    ValueCell enabled)
    {
        this.owner = owner;
        this.menu = menu;
        this.scope = scope;
        this.contextSource = contextSource;
        this.slot = slot;
        this.frameworkSource = frameworkSource;
        this.enabled = enabled;
    }

    public final void refresh()
    {
        this.menu.reset();
        // The items are only known once both contexts are.
        if (!this.contextSource.isSettled() || !this.frameworkSource.isSettled())
            return;
        ContextId context = (ContextId) this.contextSource.getValue();
        ContextId framework = (ContextId) this.frameworkSource.getValue();
        this.menu.addMenuGroup(SensorPanel.createDetailView(this.owner, this.scope, context,
                framework, this.slot, this.enabled));
    }
}
