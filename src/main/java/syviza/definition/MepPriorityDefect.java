/*
 * Builds six defect entries, codes 1 to 6, in one static block and keeps only code 2 in a public
 * constant. A second static block then creates the registry.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

public final class MepPriorityDefect extends EnumBase
{
    /**
     * Blank final assigned in the static block; without that single assignment the class does not
     * compile.
     */
    public static final MepPriorityDefect macRemErrorXcon;
    
    public static final EnumRegistry typeInfo;
    
    static {
        new MepPriorityDefect("All", 1, new ConfigMapBuilder[0]);
        macRemErrorXcon = new MepPriorityDefect("MAC Rem Error Xcon", 2, new ConfigMapBuilder[0]);
        new MepPriorityDefect("Rem Error Xcon", 3, new ConfigMapBuilder[0]);
        new MepPriorityDefect("Error Xcon", 4, new ConfigMapBuilder[0]);
        new MepPriorityDefect("Xcon", 5, new ConfigMapBuilder[0]);
        new MepPriorityDefect("No Xcon", 6, new ConfigMapBuilder[0]);
    }
    
    MepPriorityDefect(final String name, final int code, final ConfigMapBuilder[] configMap)
    {
        super(name, code);
        setConfigs( ConfigMapBuilder.buildMap( configMap ));
    }
    
    static {
        // The registry's type name, "MEPPriorityDefect", differs in case from the class name.
        typeInfo = new EnumRegistry( "MEPPriorityDefect", MepPriorityDefect.class, new MepPriorityDefectFactory() );
    }
}
