/*
 * Acts as a settings source with nothing in it: every setting is reported present, it is always
 * active, its name is empty, save writes nothing and getItems returns a fresh empty list on each
 * call. Equality goes by class alone, so all instances are equal.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.prefs.Preferences;

public final class EmptyPreferenceSet implements SettingsSource
{
    public EmptyPreferenceSet()
    {
    }

    
    public final boolean hasSetting(final String name)
    {
        return true;
    }
    
    
    public final void save(final Preferences node)
    {
    }
    
    
    public final String getName()
    {
        return "";
    }
    
    
    public final boolean isActive()
    {
        return true;
    }


    /** Returns a new, empty list of items.
     *  @return an empty list.
     */
    public final List getItems()
    {
        return new ArrayList();
    }


    public final int hashCode()
    {
        return getClass().hashCode();
    }


    public final boolean equals(final Object o)
    {
        if (o == null) return false;
        return getClass().equals(o.getClass());
    }
}
