package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

/**
 * Destination of an OAM test: a maintenance end point, a MAC address, or none.
 */
public final class DestinationType extends EnumBase {

	public static final DestinationType NONE = new DestinationType("None", 0, new ConfigMapBuilder[0]);
	public static final DestinationType END_POINT = new DestinationType("MEP ID", 1, new ConfigMapBuilder[0]);
	public static final DestinationType MAC_ADDRESS = new DestinationType("MAC Address", 2, new ConfigMapBuilder[0]);

	/** Registry of all values, built after them. */
	public static final EnumRegistry REGISTRY = new EnumRegistry("DestinationType", DestinationType.class, new DestinationTypeFactory());

	DestinationType(String name, int code, ConfigMapBuilder[] config) {
		super(name, code);
		setConfigs(ConfigMapBuilder.buildMap(config));
	}

	/**
	 * Key of the card that edits a destination of this type.
	 */
	public final String key() {
		return getLabel();
	}
}
