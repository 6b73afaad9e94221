/*
 * Defines the three ArbiterGroup values, indexes 0 to 2, each with a display name and an empty
 * config map. The EnumRegistry descriptor is built with an ArbiterGroupFactory after all three,
 * because Java runs static initialisers in textual order.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

public final class ArbiterGroup extends EnumBase {
	
	ArbiterGroup( String name, int index, ConfigMapBuilder[] attributes) {
		super( name, index );
		setConfigs( ConfigMapBuilder.buildMap( attributes ) );
  }
  
  public static final ArbiterGroup SHAPED_DWRR_GROUP_1 = new ArbiterGroup( "Shaped Deficit Weighted Round Robin Group 1", 0 , new ConfigMapBuilder[] {});

  // value without a constant field
  static {
    new ArbiterGroup ( "Shaped Deficit Weighted Round Robin Group 2", 1, new ConfigMapBuilder[] {});
  }

  public static final ArbiterGroup STRICT_PRIORITY = new ArbiterGroup ( "Strict Priority", 2, new ConfigMapBuilder[] {});

	// Enumeration identification and operations
	public static final EnumRegistry descriptor = new EnumRegistry (
      "ArbiterGroup",
          ArbiterGroup.class,
            new ArbiterGroupFactory());

}
