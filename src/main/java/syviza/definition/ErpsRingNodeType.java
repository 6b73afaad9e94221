package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

/**
 * Related to whether this ring node is RPL Owner or not.
 *
 */
public final class ErpsRingNodeType extends EnumBase {

	/** RPL Owner */
	public static final ErpsRingNodeType RPL_OWNER;

	static {
		// Codes start at 1; "Non RPL Owner" (2) has no named field.
		RPL_OWNER = new ErpsRingNodeType("RPL Owner", 1, new ConfigMapBuilder[0]);
		new ErpsRingNodeType("Non RPL Owner", 2, new ConfigMapBuilder[0]);

		// Built after both node types, so codes 1 and 2 are registered.
		descriptor = new EnumRegistry("ErpsRingNodeType", ErpsRingNodeType.class, new ErpsRingNodeTypeFactory());
	}

	ErpsRingNodeType(String name, int ordinal, ConfigMapBuilder[] config) {
		super(name, ordinal);
		setConfigs(ConfigMapBuilder.buildMap(config));
	}

	/** Constant registry for this type */
	public static final EnumRegistry descriptor;

}
