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

    private static Class componentClass;

    ProtectionModes( final String name, final int value, final ConfigMapBuilder[] configMap )
    {
        super( name, value );
        setConfigs( ConfigMapBuilder.buildMap( configMap ) );
    }

    static {
        Class componentType;
        if ( (componentType = ProtectionModes.componentClass) == null ) {
            componentType = new ProtectionModes[0].getClass().getComponentType();
            ProtectionModes.componentClass = componentType;
        }
        typeInfo = new EnumRegistry( "ProtectionModes", componentType, new ProtectionModesFactory() );
    }
}
