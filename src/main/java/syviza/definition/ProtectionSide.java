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

    private static Class componentClass;

    ProtectionSide( final String name, final int value, final ConfigMapBuilder[] configMap )
    {
        super( name, value );
        setConfigs( ConfigMapBuilder.buildMap( configMap ) );
    }

    static {
        Class componentType;
        if ( (componentType = ProtectionSide.componentClass) == null ) {
            componentType = new ProtectionSide[0].getClass().getComponentType();
            ProtectionSide.componentClass = componentType;
        }
        typeInfo = new EnumRegistry( "ProtectionSide", componentType, new ProtectionSideFactory() );
    }
}
