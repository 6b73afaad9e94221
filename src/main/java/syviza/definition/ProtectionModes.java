package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

/**
 * Protection capability mode (ObjectDefs.capabilityMode); other codes are built by the registry.
 */
public final class ProtectionModes extends EnumBase
{
    public static final ProtectionModes diversity = new ProtectionModes("Diversity", 1, new ConfigMapBuilder[0]);

    public static final EnumRegistry typeInfo;

    ProtectionModes( final String name, final int value, final ConfigMapBuilder[] configMap )
    {
        super( name, value );
        setConfigs( ConfigMapBuilder.buildMap( configMap ) );
    }

    static {
        typeInfo = new EnumRegistry( "ProtectionModes", ProtectionModes.class, new ProtectionModesFactory() );
    }
}
