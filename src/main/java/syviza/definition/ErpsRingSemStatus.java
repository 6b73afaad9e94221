/*
 * Builds six status entries, codes 0 to 5, in a static block. A second block, which runs after it,
 * then creates the registry.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

public final class ErpsRingSemStatus extends EnumBase
{
    /** Type information for this enumeration.
     */
    public static final EnumRegistry typeInfo;
    
    static {
        // None of these entries is stored in a field; the type has no public constants, only
        // typeInfo.
        new ErpsRingSemStatus( "Disabled", 0, new ConfigMapBuilder[0] );
        new ErpsRingSemStatus( "Idle", 1, new ConfigMapBuilder[0] );
        new ErpsRingSemStatus( "Protection", 2, new ConfigMapBuilder[0] );
        new ErpsRingSemStatus( "Manual Switch", 3, new ConfigMapBuilder[0] );
        new ErpsRingSemStatus( "Forced Switch", 4, new ConfigMapBuilder[0] );
        new ErpsRingSemStatus("Pending" , 5 , new ConfigMapBuilder[0]);
    }
    
    /**
     * Package-private; the name and code go to the base constructor before the config map is set.
     */
    ErpsRingSemStatus( final String name , final int code , final ConfigMapBuilder[] configMap )
    {
        super( name, code );
        setConfigs( ConfigMapBuilder.buildMap( configMap ) );
    }
    
    static {
        typeInfo = new EnumRegistry( "ErpsRingSemStatus", ErpsRingSemStatus.class, new ErpsRingSemStatusFactory() );
    }
}
