/*
 * Schedules a save of the window state when the watched component is moved, resized or gains
 * focus; hiding and showing are ignored. Extending FocusAdapter means only focusGained needs
 * overriding, while every ComponentListener method is written out.
 */
package unnamed;

import java.awt.event.ComponentEvent;
import java.awt.event.FocusEvent;

final class RefreshListener2 extends java.awt.event.FocusAdapter
    implements java.awt.event.ComponentListener
{

    RefreshListener2(WindowState widgetBase)
    {
        owner = widgetBase;
    }

    public final void componentHidden(ComponentEvent event)
    {
    }

    public final void componentMoved(ComponentEvent event)
    {
        WindowState.scheduleSave(owner);
    }

    public final void componentResized(ComponentEvent event)
    {
        WindowState.scheduleSave(owner);
    }

    public final void componentShown(ComponentEvent event)
    {
    }

    public final void focusGained(FocusEvent event)
    {
        WindowState.scheduleSave(owner);
    }

    private WindowState owner;
}
