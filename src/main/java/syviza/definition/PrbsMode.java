/*
 * Builds four mode entries, codes 0 to 3, kept in no field. The registry is created afterwards
 * under the type name "NcmPrbsMode".
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

public final class PrbsMode extends EnumBase
{
    public static final EnumRegistry typeInfo;
    
    static {
        new PrbsMode( "Disabled", 0 , new ConfigMapBuilder[0] );
        new PrbsMode( "Generate Only", 1 , new ConfigMapBuilder[0] );
        new PrbsMode("Analyse Only", 2 , new ConfigMapBuilder[0] );
        // Code 3 names both generation and analysis; codes 1 and 2 name one each.
        new PrbsMode( "Generate and Analyse", 3 , new ConfigMapBuilder[0] );
    }
    
    PrbsMode( final String name, final int value, final ConfigMapBuilder[] configMap )
    {
        super( name, value );
        setConfigs( ConfigMapBuilder.buildMap( configMap ) );
    }
    
    static {
        typeInfo = new EnumRegistry( "NcmPrbsMode", PrbsMode.class, new CodeTypeFactory() );
    }
}
