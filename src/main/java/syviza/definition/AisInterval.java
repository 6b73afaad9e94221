/*
 * Builds two interval entries with codes 1 and 2 and empty config arrays, then creates the
 * registry for this type.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

public final class AisInterval extends EnumBase
{
    public static final EnumRegistry typeInfo;
    
    static {
        // Static blocks run in textual order, so both entries exist before typeInfo is assigned
        // below; neither is kept in a field.
        new AisInterval( "1 Second", 1, new ConfigMapBuilder[0] );
        new AisInterval( "1 Minute", 2, new ConfigMapBuilder[0] );
    }
    
    AisInterval( final String name, final int code, final ConfigMapBuilder[] configMap ) {
        super(name, code);
        setConfigs( ConfigMapBuilder.buildMap( configMap ) );
    }
    
    static {
        typeInfo = new EnumRegistry( "CeAisInterval", AisInterval.class, new AisIntervalFactory() );
    }
}
