/*
 * Puts the wait cursor on the main frame and all its components while installed, and restores
 * their own cursors on uninstall. savedCursors maps each changed component to the cursor to
 * restore, with null meaning none was set; its weak keys do not keep discarded components alive.
 * The static instance points to the most recently constructed manager, so setCursorTracked can
 * hold back cursor changes made while it is active.
 */
package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.event.ContainerListener;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import javax.swing.JFrame;

import wmt.common.gui.utilities.ComponentUtils;

public final class WaitCursorManager
{

    private static WaitCursorManager instance = null;
    final WeakHashMap savedCursors;
    private ContainerListener containerListener;
    private JFrame frame;
    boolean active;


    public WaitCursorManager()
    {
        savedCursors = new WeakHashMap();
        containerListener = new ContainerChangeListener(this);
        instance = this;
    }

    final void applyWaitCursor(Component component)
    {
        if (component != null)
        {
            Cursor cursor = Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR);
            Cursor previous = component.isCursorSet() ? component.getCursor() : null;
            // A component already showing the wait cursor keeps its earlier saved entry instead of
            // having it overwritten with the wait cursor.
            if (previous != cursor)
            {
                savedCursors.put(component, previous);
            }
            component.setCursor(cursor);

        }
        return;

    }

    public final void install()
    {
        if (!active)
        {
            if (frame == null)
            {
                frame = MainFrame.getMainFrame();
            }
            // With no main frame yet, install does nothing and stays inactive, so a later call can
            // try again.
            if (frame != null)
            {
                active = true;
                frame.addContainerListener(containerListener);

                for (Component component : (List<Component>) ComponentUtils.getAllComponents(frame))
                {
                    if (component != null)
                    {
                        applyWaitCursor(component);
                    }
                    if (component instanceof Container)
                    {
                        ((Container) component).addContainerListener(containerListener);
                    }
                }

            }
        }
    }

    public static void setCursorTracked(Component component, Cursor cursor)
    {
        if (instance != null && instance.active)
        {
            // While active, the requested cursor is stored for uninstall to apply and the wait
            // cursor stays on.
            instance.savedCursors.put(component, cursor);
            component.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        } else
        {
            component.setCursor(cursor);
        }
    }

    public final void uninstall()
    {
        active = false;
        // restoreCursor removes entries, so each pass iterates over a copy; the loop repeats until
        // the map is empty.
        while (!savedCursors.isEmpty())
        {
            HashMap snapshot;
            for (Iterator iterator = (snapshot = new HashMap(savedCursors)).entrySet().iterator(); iterator.hasNext(); )
            {
                Map.Entry entry = (Map.Entry) iterator.next();
                restoreCursor((Component) entry.getKey(), (Cursor) entry.getValue());
            }

        }

    }


    final void restoreCursor(Component component, Cursor cursor)
    {
        if (component != null)
        {
            savedCursors.remove(component);
            component.setCursor(cursor);
        }
        if (component instanceof Container)
        {
            ((Container) component).removeContainerListener(containerListener);
        }
    }
}
