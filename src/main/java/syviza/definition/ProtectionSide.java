package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

/**
 * Side of a protected pair.
 */
public final class ProtectionSide extends EnumBase
{
    public static final ProtectionSide PRIMARY = new ProtectionSide("Primary", 0, new ConfigMapBuilder[0]);
    public static final ProtectionSide SECONDARY = new ProtectionSide("Secondary", 1, new ConfigMapBuilder[0]);

    public static final EnumRegistry typeInfo;

    ProtectionSide( final String name, final int value, final ConfigMapBuilder[] configMap )
    {
        super( name, value );
        setConfigs( ConfigMapBuilder.buildMap( configMap ) );
    }

    static {
        typeInfo = new EnumRegistry( "ProtectionSide", ProtectionSide.class, new ProtectionSideFactory() );
    }
}
