/*
 * Defines the ErpsRingConfigSwitchCmd values None, Force and Manual with codes 1 to 3, built in
 * the static block, and then creates the registry for the type.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

public final class ErpsRingConfigSwitchCmd extends EnumBase {

	/** None */
	public static final ErpsRingConfigSwitchCmd NONE;

	static {
		NONE = new ErpsRingConfigSwitchCmd("None", 1, new ConfigMapBuilder[0]);
		// Force and Manual are constructed without being kept in a field; only None has a public
		// constant.
		new ErpsRingConfigSwitchCmd("Force", 2, new ConfigMapBuilder[0]);
		new ErpsRingConfigSwitchCmd("Manual", 3, new ConfigMapBuilder[0]);

		descriptor = new EnumRegistry("ErpsRingConfigSwitchCmd", ErpsRingConfigSwitchCmd.class, new ErpsRingConfigSwitchCmdFactory());
	}

	ErpsRingConfigSwitchCmd(String name, int code, ConfigMapBuilder[] configs) {
		super(name, code);
		setConfigs(ConfigMapBuilder.buildMap(configs));

	}

	/** Constant registry for this type */
	public static final EnumRegistry descriptor;

}
