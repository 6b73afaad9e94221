/*
 * Defines three entries, codes 0 to 2. Code 0 is a public constant from a field initializer, codes
 * 1 and 2 are built in a static block without fields, and the registry comes last.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

public final class ErpsSelectPrimarySecondary extends EnumBase
{
    /** ErpsSelectPrimarySecondary.none : Neither */
    public static final ErpsSelectPrimarySecondary none      = new ErpsSelectPrimarySecondary( "None", 0, new ConfigMapBuilder[0] );
    
    /** Type information for this enumeration.
     */
    public static final EnumRegistry typeInfo;
    
    static {
        // Runs after the constant's initializer, so code 0 is built first.
        new ErpsSelectPrimarySecondary( "Primary", 1, new ConfigMapBuilder[0] );
        new ErpsSelectPrimarySecondary( "Secondary", 2, new ConfigMapBuilder[0] );
    }
    
    /**
     * Package-private so that ErpsSelectPrimarySecondaryCodec can create entries.
     */
    ErpsSelectPrimarySecondary( final String name , final int code , final ConfigMapBuilder[] configMap )
    {
        // Base construction comes before setConfigs, which receives a map built from an empty
        // array.
        super( name, code );
        setConfigs( ConfigMapBuilder.buildMap( configMap ) );
    }
    
    static {
        typeInfo = new EnumRegistry( "ErpsSelectPrimarySecondary", ErpsSelectPrimarySecondary.class, new ErpsSelectPrimarySecondaryCodec() );
    }
}
