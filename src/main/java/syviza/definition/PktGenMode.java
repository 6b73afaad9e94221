/*
 * Builds three mode entries, codes 0 to 2, in a static block and keeps none in a field. The
 * registry is then created in a later block.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

public final class PktGenMode extends EnumBase
{
    public static final EnumRegistry typeInfo;
    
    static {
        new PktGenMode( "faces Bobcat switch", 0 , new ConfigMapBuilder[0] );
        new PktGenMode( "faces TDM bus", 1 , new ConfigMapBuilder[0] );
        // Code 2 is the entry whose name marks an invalid or default configuration.
        new PktGenMode("invalid/default configuration", 2 , new ConfigMapBuilder[0] );
    }
    
    PktGenMode( final String name, final int value, final ConfigMapBuilder[] configMap )
    {
        super( name, value );
        this.setConfigs( ConfigMapBuilder.buildMap( configMap ) );
    }
    
    static {
        typeInfo = new EnumRegistry( "PktGenMode", PktGenMode.class, new PktGenModeFactory() );
    }
}
