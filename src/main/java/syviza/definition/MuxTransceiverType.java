/*
 * Defines five MuxTransceiverType values, None through Electrical at indexes 0 to 4, none held in
 * a constant, each with an empty config map. The descriptor, built with MuxTransceiverTypeFactory,
 * is initialised after the static block, so all five are built first.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

public final class MuxTransceiverType extends EnumBase {

	MuxTransceiverType(String name, int index, ConfigMapBuilder[] attributes) {
		super(name, index);
		setConfigs(ConfigMapBuilder.buildMap(attributes));
  }
  
  // values without a constant field
  static {
    new MuxTransceiverType("None", 0, new ConfigMapBuilder[] {});

    new MuxTransceiverType("Optical Short Range", 1, new ConfigMapBuilder[] {});

    new MuxTransceiverType("Optical Medium Range", 2, new ConfigMapBuilder[] {});

    new MuxTransceiverType("Optical Long Range", 3, new ConfigMapBuilder[] {});

    new MuxTransceiverType("Electrical", 4, new ConfigMapBuilder[] {});
  }

	// Enumeration identification and operations
	public static final EnumRegistry descriptor = new EnumRegistry(
      "MuxTransceiverType",
          MuxTransceiverType.class,
            new MuxTransceiverTypeFactory());

}
