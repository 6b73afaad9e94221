package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

/**
 * State of an OAM test run (loopback, link trace, delay or loss).
 */
public final class TestState extends EnumBase {

	public static final TestState IN_PROGRESS = new TestState("In Progress", 1, new ConfigMapBuilder[0]);
	public static final TestState COMPLETE = new TestState("Complete", 2, new ConfigMapBuilder[0]);
	public static final TestState FAILED = new TestState("Failed", 3, new ConfigMapBuilder[0]);

	/** Registry of all values, built after them. */
	public static final EnumRegistry REGISTRY = new EnumRegistry("TestState", TestState.class, new TestStateFactory());

	TestState(String name, int code, ConfigMapBuilder[] config) {
		super(name, code);
		setConfigs(ConfigMapBuilder.buildMap(config));
	}
}
