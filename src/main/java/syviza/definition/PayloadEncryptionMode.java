/*
 * Defines the two PayloadEncryptionMode values with empty config maps. Their descriptor is built
 * with a PayloadEncryptionModeCodec as its third argument and is declared after both constants, so
 * the constants exist before it is built.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

/**
 * OFF is index 0 and ON is index 1, both held in constants.
 */
public final class PayloadEncryptionMode extends EnumBase {
	
	PayloadEncryptionMode( String name, int index, ConfigMapBuilder[] attributes ) {
		super( name, index );
		setConfigs( ConfigMapBuilder.buildMap( attributes ));
  }

	public static final PayloadEncryptionMode OFF = new PayloadEncryptionMode( "Off", 0, new ConfigMapBuilder[] {});
	
	public static final PayloadEncryptionMode ON = new PayloadEncryptionMode( "On", 1, new ConfigMapBuilder[] {} );

	// Enumerator Identifier and Operations
	public static final EnumRegistry descriptor = new EnumRegistry(
      "PayloadEncryptionMode",
          PayloadEncryptionMode.class,
            new PayloadEncryptionModeCodec());
  
}
