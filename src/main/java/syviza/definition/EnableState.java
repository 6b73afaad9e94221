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

    EnableState( final String name, final int value, final ConfigMapBuilder[] configMap )
    {
        super( name, value );
        setConfigs( ConfigMapBuilder.buildMap( configMap ) );
    }

    static {
        typeInfo = new EnumRegistry( "EnableState", EnableState.class, new EnableStateFactory() );
    }
}
