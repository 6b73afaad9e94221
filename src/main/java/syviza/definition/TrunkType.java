/*
 * Defines three trunk entries, codes 1 to 3, as public constants from field initializers. The
 * registry is created in the static block that follows them.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

public final class TrunkType extends EnumBase
{
    public static final TrunkType protection = new TrunkType("Protection", 1, new ConfigMapBuilder[0]);
    public static final TrunkType staticLa = new TrunkType("Static LA", 2, new ConfigMapBuilder[0]);
    public static final TrunkType lacp = new TrunkType("LACP", 3, new ConfigMapBuilder[0]);
    
    public static final EnumRegistry typeInfo;
    
    /**
     * Package-private, so entries can be added only from within this package.
     */
    TrunkType( final String name, final int value, final ConfigMapBuilder[] configMap )
    {
        super( name, value );
        setConfigs( ConfigMapBuilder.buildMap( configMap ) );
    }
    
    static {
        typeInfo = new EnumRegistry( "TrunkType", TrunkType.class, new TrunkTypeFactory() );
    }
}
