/*
 * Maps a component variant to a substitute variant through a static lookup table. The table holds
 * one entry, which sends the ethernetTypeC variant to the dacGe3Type variant.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import wmt.common.framework.DeviceType;

public final class ConstantRemapper
{
    private static final Map remapTable = new HashMap ();

    static
        {
            remapTable.put(new ComponentVariant(DeviceType.ethernetTypeC), new ComponentVariant(DeviceType.dacGe3Type));
        }

    public static ComponentVariant remap (ComponentVariant version)
    {
        // The lookup relies on ComponentVariant's equals and hashCode. A variant with no entry is
        // returned unchanged, and null gives null.
        ComponentVariant remapped = (ComponentVariant) remapTable.get (version);
        
        if ( remapped == null )
        {
            return version;
        }
        else
        {
            return remapped;
        }
    }
}
