/*
 * Setting registry whose lookupOrThrow maps 0 to AlarmIoType.NONE without asking the registry;
 * every other value goes to the base lookup.
 */
package unnamed;

final class ZeroAwareSettingType extends EnumRegistry {
	ZeroAwareSettingType(String name, Class type, SettingScheme scheme) {
		super(name, type, scheme);
	}

	public final EnumBase lookupOrThrow(int value) throws UnsupportedMibEncodingException {
		return value == 0 ? AlarmIoType.NONE : super.lookupOrThrow(value);
	}
}
