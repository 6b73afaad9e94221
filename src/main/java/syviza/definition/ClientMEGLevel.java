/*
 * Defines the ClientMEGLevel values: NotConfigured at index -1, then levels 0 to 7 whose display
 * names are their own index digits. Only NotConfigured has a constant. Each value gets an empty
 * config map. The descriptor, built with ClientMEGLevelFactory, comes after all nine values in
 * static initialisation order.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

public final class ClientMEGLevel extends EnumBase {
	
	ClientMEGLevel( String name, int index, ConfigMapBuilder[] attributes) {
		super( name, index );
		setConfigs( ConfigMapBuilder.buildMap( attributes ));
  }
  
  public static final ClientMEGLevel NotConfigured = new ClientMEGLevel( "Not Configured", -1 , new ConfigMapBuilder[] {});
  
  // values without a constant field
  static {
    new ClientMEGLevel( "0", 0, new ConfigMapBuilder[] {});
    new ClientMEGLevel( "1", 1, new ConfigMapBuilder[] {});
    new ClientMEGLevel( "2", 2, new ConfigMapBuilder[] {});
    new ClientMEGLevel( "3", 3, new ConfigMapBuilder[] {});
    new ClientMEGLevel( "4", 4, new ConfigMapBuilder[] {});
    new ClientMEGLevel( "5", 5, new ConfigMapBuilder[] {});
    new ClientMEGLevel( "6", 6, new ConfigMapBuilder[] {});
    new ClientMEGLevel( "7", 7, new ConfigMapBuilder[] {});
  }

	// Enumerator identification and operations
	public static final EnumRegistry descriptor = new EnumRegistry(
      "ClientMEGLevel",
          ClientMEGLevel.class,
            new ClientMEGLevelFactory());

}
