package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

/**
 * Three values with indexes 0 to 2, each held in a constant.
 */
public final class MEPAddressType extends EnumBase {
	
	MEPAddressType(String name, int index, ConfigMapBuilder[] attributes) {
		super(name, index);
		setConfigs(ConfigMapBuilder.buildMap(attributes));
  }
  
  /**
   * The display names differ from the constant names, e.g. MAC_ADDRESS is "MAC Address".
   */
  public static final MEPAddressType MAC_ADDRESS = new MEPAddressType("MAC Address", 0, new ConfigMapBuilder[] {});
  
  public static final MEPAddressType MEP_ID = new MEPAddressType("MEP ID", 1, new ConfigMapBuilder[] {});
  
  public static final MEPAddressType Multicast = new MEPAddressType("Multicast", 2, new ConfigMapBuilder[] {});

	// Enumeration identification and operations
	public static final EnumRegistry descriptor = new EnumRegistry(
      "MEPAddressType",
          MEPAddressType.class,
            new MEPAddressTypeCodec());

  /**
   * The name of the card that shows the fields of this address type.
   */
  public final String getCardName() {
    return getName();
  }
}
