package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

/**
 * Enabled state of a port; codes other than disabled are built by the registry.
 */
public final class EnableState extends EnumBase
{
    public static final EnableState DISABLED = new EnableState("Disabled", 0, new ConfigMapBuilder[0]);

    public static final EnumRegistry typeInfo;

    private static Class componentClass;

    EnableState( final String name, final int value, final ConfigMapBuilder[] configMap )
    {
        super( name, value );
        setConfigs( ConfigMapBuilder.buildMap( configMap ) );
    }

    static {
        Class componentType;
        if ( (componentType = EnableState.componentClass) == null ) {
            componentType = new EnableState[0].getClass().getComponentType();
            EnableState.componentClass = componentType;
        }
        typeInfo = new EnumRegistry( "EnableState", componentType, new EnableStateFactory() );
    }
}
