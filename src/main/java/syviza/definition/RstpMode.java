/*
 * Defines three mode entries, codes 0 to 2. Codes 0 and 2 are public constants, code 1 has none,
 * and the registry is created last.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

public final class RstpMode extends EnumBase
{
    public static final RstpMode disabled = new RstpMode("Disabled", 0, new ConfigMapBuilder[0]);
    public static final RstpMode mst;
    
    public static final EnumRegistry typeInfo;
    
    static {
        new RstpMode("RSTP", 1, new ConfigMapBuilder[0]);
        // mst is a blank final, so this one assignment in the static block is required.
        mst = new RstpMode("MST", 2, new ConfigMapBuilder[0]);
    }
    
    RstpMode( final String name, final int value, final ConfigMapBuilder[] configMap )
    {
        super( name, value );
        setConfigs( ConfigMapBuilder.buildMap( configMap ) );
    }
    
    static {
        typeInfo = new EnumRegistry( "CeRstpMode", RstpMode.class, new RstpModeFactory() );
    }
}
