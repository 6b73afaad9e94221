/*
 * Defines the SnmpUserAuthType values Unknown, None, MD5 and SHA-1 with codes 1 to 4, built in the
 * static block, then creates the registry for the type.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

public final class SnmpUserAuthType extends EnumBase {

	/** Sha 1 */
	public static final SnmpUserAuthType SHA_1;

	static {
		// Unknown, None and MD5 are constructed without a field; only SHA-1, built last, is kept
		// in a public constant.
		new SnmpUserAuthType("Unknown", 1, new ConfigMapBuilder[0]);
		new SnmpUserAuthType("None", 2, new ConfigMapBuilder[0]);
		new SnmpUserAuthType("MD5", 3, new ConfigMapBuilder[0]);
		SHA_1 = new SnmpUserAuthType("SHA-1", 4, new ConfigMapBuilder[0]);

		descriptor = new EnumRegistry("SnmpUserAuthType", SnmpUserAuthType.class, new SnmpUserAuthTypeFactory());
	}

	SnmpUserAuthType(String name, int ordinal, ConfigMapBuilder[] config) {
		super(name, ordinal);
		setConfigs(ConfigMapBuilder.buildMap(config));
	}

	/** Constant registry for this type */
	public static final EnumRegistry descriptor;

}
