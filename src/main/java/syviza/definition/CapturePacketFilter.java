/*
 * Builds five packet filter entries with empty config arrays, then creates the registry in a later
 * static block.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

public final class CapturePacketFilter extends EnumBase
{
    public static final EnumRegistry typeInfo;
    
    static {
        new CapturePacketFilter("CCM", 1, new ConfigMapBuilder[0]);
        new CapturePacketFilter("OAM", 2, new ConfigMapBuilder[0]);
        new CapturePacketFilter("ESMC", 3, new ConfigMapBuilder[0]);
        new CapturePacketFilter("LACP", 4, new ConfigMapBuilder[0]);
        // The codes are not contiguous: the last entry jumps from 4 to 16. No entry is kept in a
        // field.
        new CapturePacketFilter("Filter On", 16, new ConfigMapBuilder[0]);
    }
    
    /**
     * Package-private; the name and code go to the base constructor first.
     */
    CapturePacketFilter( final String name, final int value, final ConfigMapBuilder[] configMap )
    {
        super( name, value );
        setConfigs( ConfigMapBuilder.buildMap( configMap ) );
    }
    
    static {
        typeInfo = new EnumRegistry( "CapturePacketFilter", CapturePacketFilter.class, new CapturePacketFilterFactory() );
    }
}
