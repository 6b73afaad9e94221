package unnamed;

import java.awt.Component;

import portal.help.HelpTopic;
import wmt.common.framework.ContextId;
import wmt.common.framework.LogicalComponent2;
import wmt.common.framework.TrackerListener;

/**
 * A screen shown in the main window: its component is handed to the window together with its
 * descriptions and menu items, and its publishers are subscribed through the model host.
 */
public class MultiActionCommand extends ModelController
{
    private final ActionCallbacks callbacks;

    /**
     * The menu items of the screen; when none are given the ones registered for its name are used.
     */
    private final ConfigMode[] modes;

    /**
     * Context of the screen last shown, from which the request filter is built.
     */
    private Object context;

    public MultiActionCommand(String name, ViewLabel label, Component component, EmptyBase session,
            ActionCallbacks callbacks, Publisher[] publishers, HelpTopic topic, ConfigMode... modes)
    {
        super(name, label, component, session, callbacks, publishers, topic);
        this.callbacks = callbacks;
        this.modes = modes;
    }

    /**
     * The name the screen is registered under.
     */
    public final String getKey()
    {
        return getTitle();
    }

    public final void setListener(TrackerListener listener)
    {
        subscribe(listener);
    }

    /**
     * Leaves the screen: the publishers are stopped and the models unsubscribed.
     */
    public void refresh()
    {
        stop();
    }

    public final void setBusy(boolean flag)
    {
        notifyListeners(flag);
    }

    /**
     * Closes the publishers so that pending edits are committed.
     */
    public final void close()
    {
        flush();
    }

    public final void update(ActionTarget target, ScreenIdentifier screen)
    {
        execute(target, screen);
    }

    /**
     * Shows the component in the target, with its descriptions and menu items.
     */
    public void execute(ActionTarget target, ScreenIdentifier screen)
    {
        this.context = screen.getContext();
        target.execute(getComponent(), getDescriptions(), getMenuItems());
    }

    public final void select(ActionTarget target)
    {
        target.activate(getComponent());
    }

    protected ConfigMode[] getMenuItems()
    {
        if (this.modes != null && this.modes.length > 0) {
            return this.modes;
        }
        return super.getMenuItems();
    }

    /**
     * The logical component of the screen's context, or null when the screen has none.
     */
    protected LogicalComponent2 createRequestFilter()
    {
        if (this.context instanceof ContextId) {
            return this.callbacks.getLogicalComponent((ContextId) this.context);
        }
        return super.createRequestFilter();
    }
}
