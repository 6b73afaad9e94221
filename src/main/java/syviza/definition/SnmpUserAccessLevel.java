/*
 * Defines six SnmpUserAccessLevel values at indexes 0 to 5. None and Unknown have no constants;
 * Crypto, Control, Admin and View are held in constants. Each gets an empty config map. The
 * descriptor, built with SnmpUserAccessLevelFactory, is declared last, so every value is built
 * before it in textual initialisation order.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

public final class SnmpUserAccessLevel extends EnumBase {
    
    SnmpUserAccessLevel( String name, int index, ConfigMapBuilder[] attributes ) {
        super(name, index);
        setConfigs( ConfigMapBuilder.buildMap( attributes ));
    }

    // values without a constant field
    static {
        // Built before the constants, so indexes 0 and 1 are created ahead of 2 to 5.
        new SnmpUserAccessLevel( "None", 0, new ConfigMapBuilder[] {} );
        
        new SnmpUserAccessLevel( "Unknown", 1, new ConfigMapBuilder[] {} );
    }
    
    public static final SnmpUserAccessLevel CRYPTO = new SnmpUserAccessLevel( "Crypto", 2, new ConfigMapBuilder[] {} );
    
    public static final SnmpUserAccessLevel CONTROL = new SnmpUserAccessLevel( "Control", 3, new ConfigMapBuilder[] {} );
    
    public static final SnmpUserAccessLevel ADMIN = new SnmpUserAccessLevel( "Admin", 4, new ConfigMapBuilder[] {} );
    
    public static final SnmpUserAccessLevel VIEW = new SnmpUserAccessLevel( "View", 5, new ConfigMapBuilder[] {} );
    
    // Enumeration identification and operations
    public static final EnumRegistry descriptor = new EnumRegistry(
          "SnmpUserAccessLevel",
          SnmpUserAccessLevel.class,
          new SnmpUserAccessLevelFactory());
    
}
