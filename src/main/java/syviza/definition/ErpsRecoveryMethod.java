/*
 * Defines the ErpsRecoveryMethod values, Auto with code 1 and Manual with code 2, each built once
 * in the static block, and then the registry for the type.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

public final class ErpsRecoveryMethod extends EnumBase {

	/** Auto */
	public static final ErpsRecoveryMethod AUTO;

	static {
		AUTO = new ErpsRecoveryMethod("Auto", 1, new ConfigMapBuilder[0]);
		// Manual is constructed but not stored in any field of this class.
		new ErpsRecoveryMethod("Manual", 2, new ConfigMapBuilder[0]);

		descriptor = new EnumRegistry("ErpsRecoveryMethod", ErpsRecoveryMethod.class, new ErpsRecoveryMethodFactory());
	}

	ErpsRecoveryMethod(String name, int code, ConfigMapBuilder[] configs) {
		super(name, code);
		setConfigs(ConfigMapBuilder.buildMap(configs));

	}

	/** Constant registry for this type */
	public static final EnumRegistry descriptor;

}
