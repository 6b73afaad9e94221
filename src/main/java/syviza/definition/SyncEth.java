/*
 * Defines three SyncEth values, NONE, CLKIN and CLKOUT at indexes 0 to 2, none held in a constant,
 * then builds the descriptor with a SyncEthFactory after them.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

public final class SyncEth extends EnumBase {
	
	SyncEth( String name, int index, ConfigMapBuilder[] attributes ) {
		super( name, index );
		setConfigs( ConfigMapBuilder.buildMap( attributes ) );
  }

	// values without a constant field
	static {
		new SyncEth( "NONE", 0, new ConfigMapBuilder[] {} );
		
		new SyncEth( "CLKIN", 1, new ConfigMapBuilder[] {} );
		
		new SyncEth( "CLKOUT", 2, new ConfigMapBuilder[] {} );
	}

	// Definitions
	public static final EnumRegistry descriptor = new EnumRegistry(
      "SyncEth",
          SyncEth.class,
            new SyncEthFactory() );
  
}
