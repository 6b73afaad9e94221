/*
 * Defines four format entries, codes 1 to 4, as public constants with empty config arrays. The
 * registry is created in the trailing static block, after all four exist.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

public final class CfmMdFormat extends EnumBase
{
    /**
     * Codes start at 1 here, not 0.
     */
    public static final CfmMdFormat none = new CfmMdFormat("None", 1, new ConfigMapBuilder[0]);
    public static final CfmMdFormat dnsLike = new CfmMdFormat("DNS Like", 2, new ConfigMapBuilder[0]);
    public static final CfmMdFormat macAddrUnit = new CfmMdFormat("MAC Addr & Unit", 3, new ConfigMapBuilder[0]);
    public static final CfmMdFormat string = new CfmMdFormat("String", 4, new ConfigMapBuilder[0]);
    
    public static final EnumRegistry typeInfo;
    
    /**
     * Package-private, so entries can be created only from within this package.
     */
    CfmMdFormat( final String name, final int value, final ConfigMapBuilder[] configMap )
    {
        super( name, value );
        setConfigs( ConfigMapBuilder.buildMap( configMap ) );
    }
    
    static {
        typeInfo = new EnumRegistry( "CfmMdFormat", CfmMdFormat.class, new CfmMdFormatFactory() );
    }
}
