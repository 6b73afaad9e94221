package unnamed;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.HashMap;

/**
 * Keeps the graphics drawn for each circuit route and enables only those of the routes asked
 * for, so the other circuits are shown greyed out.
 */
public final class ComponentEnabler
{
    /** The components of each route, keyed by the route. */
    private final Map componentsByKey = new HashMap();

    public ComponentEnabler()
    {
    }

    /**
     * Files the component under the route; a route may hold any number of components.
     */
    public final void addComponent(Object key, Component component)
    {
        List components;
        if ((components = (List) this.componentsByKey.get(key)) == null)
        {
            components = new ArrayList();
            this.componentsByKey.put(key, components);
        }
        components.add(component);
    }

    /**
     * Enables the components of the given routes and disables all others.
     */
    public final void enableOnly(Object[] keys)
    {
        List enabled = new ArrayList();
        for (int i = 0; i < keys.length; i++)
        {
            enabled.add(keys[i]);
        }
        for (Iterator iterator = this.componentsByKey.entrySet().iterator(); iterator.hasNext();)
        {
            Map.Entry entry = (Map.Entry) iterator.next();
            setEnabled((List) entry.getValue(), enabled.contains(entry.getKey()));
        }
    }

    /**
     * Enables the components of every route.
     */
    public final void enableAll()
    {
        for (Iterator iterator = this.componentsByKey.values().iterator(); iterator.hasNext();)
        {
            setEnabled((List) iterator.next(), true);
        }
    }

    private static void setEnabled(List components, boolean enabled)
    {
        for (Iterator iterator = components.iterator(); iterator.hasNext();)
        {
            ((Component) iterator.next()).setEnabled(enabled);
        }
    }
}
