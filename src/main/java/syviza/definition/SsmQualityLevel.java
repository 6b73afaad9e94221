/*
 * Defines sixteen quality level entries with sparse codes. Code 0 comes from a field initializer
 * and the rest from a static block; eight are kept in public constants. A final static block
 * creates the registry after all entries exist, since Java runs static initializers in textual
 * order.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

public final class SsmQualityLevel extends EnumBase
{
    /**
     * Code 0 is built first, before the static block runs.
     */
    public static final SsmQualityLevel unknown = new SsmQualityLevel("QL_UNK", 0, new ConfigMapBuilder[0]);
    public static final SsmQualityLevel sec;
    public static final SsmQualityLevel dnu;
    public static final SsmQualityLevel st3;
    public static final SsmQualityLevel smc;
    public static final SsmQualityLevel prov;
    public static final SsmQualityLevel dus;
    public static final SsmQualityLevel none;
    
    public static final EnumRegistry typeInfo;
    
    static {
        // Codes fall into two ranges: 2 to 15 for the first group and 256 to 271 for the second,
        // with 65535 for NONE.
        new SsmQualityLevel("QL_PRC", 2, new ConfigMapBuilder[0]);
        new SsmQualityLevel("QL_SSU_A", 4, new ConfigMapBuilder[0]);
        new SsmQualityLevel("QL_SSU_B", 8, new ConfigMapBuilder[0]);
        sec = new SsmQualityLevel("QL_SEC", 11, new ConfigMapBuilder[0]);
        dnu = new SsmQualityLevel("QL_DNU", 15, new ConfigMapBuilder[0]);
        new SsmQualityLevel("QL_STU", 256, new ConfigMapBuilder[0]);
        new SsmQualityLevel("QL_PRS", 257, new ConfigMapBuilder[0]);
        new SsmQualityLevel("QL_ST2", 263, new ConfigMapBuilder[0]);
        new SsmQualityLevel("QL_TNC", 264, new ConfigMapBuilder[0]);
        // Construction order is not code order here: QL_ST3E (269) is built before QL_ST3 (266).
        new SsmQualityLevel("QL_ST3E", 269, new ConfigMapBuilder[0]);
        st3 = new SsmQualityLevel("QL_ST3", 266, new ConfigMapBuilder[0]);
        smc = new SsmQualityLevel("QL_SMC", 268, new ConfigMapBuilder[0]);
        prov = new SsmQualityLevel("QL_PROV", 270, new ConfigMapBuilder[0]);
        dus = new SsmQualityLevel("QL_DUS", 271, new ConfigMapBuilder[0]);
        // NONE takes code 65535, well above every other code, and is kept in the constant none.
        none = new SsmQualityLevel("NONE", 65535, new ConfigMapBuilder[0]);
    }
    
    SsmQualityLevel( final String name, final int code, final ConfigMapBuilder[] configMap )
    {
        super( name, code );
        setConfigs( ConfigMapBuilder.buildMap( configMap ) );
    }
    
    static {
        typeInfo = new EnumRegistry( "NetSyncSsmQl", SsmQualityLevel.class, new SsmQualityLevelFactory() );
    }
}
