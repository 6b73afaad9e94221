/*
 * Merges every set stored as a value of a sorted map into one new HashSet. Elements shared by
 * several sets appear once, and an empty map gives an empty set.
 */
package unnamed;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.SortedMap;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

/**
 * The map cell must hold a SortedMap whose values are all Sets.
 */
final class SetUnionOperation
    implements Operation2
{
    SetUnionOperation( final ValueCell dm )
    {
        mapSource = dm;
    }

    public final Object operate()
    {
        final Set urs = new HashSet();
        for (Iterator iterator = ((SortedMap)mapSource.getValue()).values().iterator(); iterator.hasNext(); )
        {
            final Set set = (Set)iterator.next();
            urs.addAll(set);
        }

        return urs;
    }

    private ValueCell mapSource;
}
