/*
 * Defines three entries, codes 0 to 2, as public constants built by field initializers. The
 * registry is then created in a static block that runs after them.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

public final class CcmApplication extends EnumBase
{
    public static final CcmApplication fault = new CcmApplication( "Fault Management", 0, new ConfigMapBuilder[0] );
    public static final CcmApplication performance = new CcmApplication( "Performance Monitoring", 1, new ConfigMapBuilder[0] );
    public static final CcmApplication protection = new CcmApplication( "Protection Switching", 2, new ConfigMapBuilder[0] );
    
    /**
     * Assigned after the three constants, because static initializers run in textual order.
     */
    public static final EnumRegistry typeInfo;
    
    CcmApplication( final String name, final int code, final ConfigMapBuilder[] configMap )
    {
        super( name, code );
        setConfigs( ConfigMapBuilder.buildMap( configMap ) );
    }
    
    static {
        typeInfo = new EnumRegistry( "CcmApplication", CcmApplication.class, new PairTypeFactory() );
    }
}
