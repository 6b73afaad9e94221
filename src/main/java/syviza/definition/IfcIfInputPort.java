/*
 * Defines three IfcIfInputPort values, None, A and B with codes 0, 1 and 2, each kept in a public
 * constant, then builds the registry that ties the type name to this class and an
 * IfcIfInputPortFactory.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

/**
 * Related to IFC.
 *
 */
public final class IfcIfInputPort extends EnumBase {

	/** None */
	public static final IfcIfInputPort NONE;

	/** A */
	public static final IfcIfInputPort A;

	/** B */
	public static final IfcIfInputPort B;
	
	static {
		NONE = new IfcIfInputPort("None", 0, new ConfigMapBuilder[0]);
		A = new IfcIfInputPort("A", 1, new ConfigMapBuilder[0]);
		B = new IfcIfInputPort("B", 2, new ConfigMapBuilder[0]);

		descriptor = new EnumRegistry("IfcIfInputPort", IfcIfInputPort.class, new IfcIfInputPortFactory());
	}

	

	/**
	 * The config array is turned into a map by ConfigMapBuilder.buildMap before it is stored;
	 * every value here passes an empty array.
	 */
	IfcIfInputPort(String name, int ordinal, ConfigMapBuilder[] config) {
		super(name, ordinal);
		setConfigs(ConfigMapBuilder.buildMap(config));
	}

	/** Constant registry for this type */
	public static final EnumRegistry descriptor;

}
