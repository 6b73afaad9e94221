/*
 * Defines twelve PortNumbers values: Logic port 1 to Logic port 11 at indexes 0 to 10, so each
 * display number is one above its index, and CPU Port at index 11. None has a constant, and each
 * gets an empty config map. The descriptor, built with a PortNumbersCodec, is initialised after
 * the static block.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

public final class PortNumbers extends EnumBase {
	
	PortNumbers(String name, int index, ConfigMapBuilder[] mapEntries) {
		super(name, index);
		setConfigs( ConfigMapBuilder.buildMap(mapEntries) );
	}
	
	// values without a constant field
	static {
		new PortNumbers("Logic port 1", 0, new ConfigMapBuilder[]{});
		
		new PortNumbers("Logic port 2", 1, new ConfigMapBuilder[]{});
		
		new PortNumbers("Logic port 3", 2, new ConfigMapBuilder[]{});
		
		new PortNumbers("Logic port 4", 3, new ConfigMapBuilder[]{});
		
		new PortNumbers("Logic port 5", 4, new ConfigMapBuilder[]{});
		
		new PortNumbers("Logic port 6", 5, new ConfigMapBuilder[]{});
		
		new PortNumbers("Logic port 7", 6, new ConfigMapBuilder[]{});
		
		new PortNumbers("Logic port 8", 7, new ConfigMapBuilder[]{});
		
		new PortNumbers("Logic port 9", 8, new ConfigMapBuilder[]{});
		
		new PortNumbers("Logic port 10", 9, new ConfigMapBuilder[]{});
		
		new PortNumbers("Logic port 11", 10, new ConfigMapBuilder[]{});
		
		// The CPU port takes the index right after the last logic port.
		new PortNumbers( "CPU Port", 11, new ConfigMapBuilder[]{});
	}
	
	// Enumeration identification and operations
	public static final EnumRegistry descriptor = new EnumRegistry(
      "PortNumbers",
          PortNumbers.class,
            new PortNumbersCodec());
    
}
