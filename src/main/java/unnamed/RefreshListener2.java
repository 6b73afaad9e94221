package unnamed;

import java.awt.event.ComponentEvent;
import java.awt.event.FocusEvent;

/**
 * Refreshes the window state when the window is moved, is resized or gains focus; hide and show do
 * nothing.
 */
final class RefreshListener2 extends java.awt.event.FocusAdapter
    implements java.awt.event.ComponentListener
{

    RefreshListener2(WindowState widgetBase)
    {
        owner = widgetBase;
    }

    public final void componentHidden(ComponentEvent componentevent)
    {
    }

    public final void componentMoved(ComponentEvent componentevent)
    {
        WindowState.scheduleSave(owner);
    }

    public final void componentResized(ComponentEvent componentevent)
    {
        WindowState.scheduleSave(owner);
    }

    public final void componentShown(ComponentEvent componentevent)
    {
    }

    public final void focusGained(FocusEvent focusevent)
    {
        WindowState.scheduleSave(owner);
    }

    private WindowState owner;
}
