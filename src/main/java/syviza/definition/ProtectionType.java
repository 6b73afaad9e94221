package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

/**
 * Protection type of the terminal (MibDefinitions.PROTECTION_TYPE); codes the device reports beyond none are built by the registry.
 */
public final class ProtectionType extends EnumBase
{
    public static final ProtectionType none = new ProtectionType("None", 0, new ConfigMapBuilder[0]);

    public static final EnumRegistry typeInfo;

    private static Class componentClass;

    ProtectionType( final String name, final int value, final ConfigMapBuilder[] configMap )
    {
        super( name, value );
        setConfigs( ConfigMapBuilder.buildMap( configMap ) );
    }

    static {
        Class componentType;
        if ( (componentType = ProtectionType.componentClass) == null ) {
            componentType = new ProtectionType[0].getClass().getComponentType();
            ProtectionType.componentClass = componentType;
        }
        typeInfo = new EnumRegistry( "ProtectionType", componentType, new ProtectionTypeFactory() );
    }
}
