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

    ProtectionType( final String name, final int value, final ConfigMapBuilder[] configMap )
    {
        super( name, value );
        setConfigs( ConfigMapBuilder.buildMap( configMap ) );
    }

    static {
        typeInfo = new EnumRegistry( "ProtectionType", ProtectionType.class, new ProtectionTypeFactory() );
    }
}
