/*
 * Implements an AWT layout that shows one named child at a time and stretches it over the whole
 * container. addLayoutComponent records children by name. showCard makes the named child the only
 * visible one. Layout and the size queries then work from the first visible child in container
 * order, so showCard has to be called before a child appears.
 */
package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class CardLayoutManager
    implements LayoutManager
{


    public CardLayoutManager()
    {
        componentsByName = new HashMap();
    }

    public final void addLayoutComponent( final String v, final Component component )
    {
        // Adding a name that is already present replaces its earlier component, and one component
        // may be stored under several names.
        componentsByName.put(v, component);
    }

    public final void removeLayoutComponent( final Component component )
    {
        // Removes every name mapped to the component, not just the first. The removal goes through
        // the iterator so the map can change during the loop.
        for ( final Iterator iterator = componentsByName.entrySet().iterator(); iterator.hasNext(); )
        {
            final Map.Entry e = (Map.Entry)iterator.next();
            if ( e.getValue() == component )
            {
                iterator.remove();
            }
        }

    }

    public final void layoutContainer( final Container container )
    {
        final Component components[] = container.getComponents();
        final int count = components.length;
        for ( int i = 0; i < count; i++ )
        {
            final Component c = components[i];
            if ( c.isVisible() )
            {
                c.setBounds( 0, 0, container.getWidth(), container.getHeight() );
                // Only the first visible child gets bounds, so any other visible children keep
                // their old ones.
                return;
            }
        }

    }

    public final Dimension minimumLayoutSize( final Container container )
    {
        final Component components[] = container.getComponents();
        final int count = components.length;
        for ( int i = 0; i < count; i++ )
        {
            final Component c = components[i];
            if ( c.isVisible() )
            {
                return c.getMinimumSize();
            }
        }

        // With no visible child, for example after showCard with an unknown name, the minimum size
        // is 0x0.
        return new Dimension(0, 0);
    }

    public final Dimension preferredLayoutSize( final Container container )
    {
        final Component components[] = container.getComponents();
        final int count = components.length;
        for ( int i = 0; i < count; i++ )
        {
            final Component c = components[i];
            if ( c.isVisible() )
            {
                return c.getPreferredSize();
            }
        }

        return new Dimension(0, 0);
    }

    /**
     * Hides every child except the one registered under the given name. An unregistered name gives
     * null, so every child is hidden.
     */
    public final void showCard( final Container container, final String subSelector )
    {
        final Component active = (Component)componentsByName.get(subSelector);
        final Component components[] = container.getComponents();
        final int count = components.length;
        for ( int i = 0; i < count; i++ )
        {
            final Component c = components[i];
            // Compares by reference, so only the exact registered instance stays visible.
            c.setVisible(c == active);
        }

    }

    private HashMap componentsByName;
}
