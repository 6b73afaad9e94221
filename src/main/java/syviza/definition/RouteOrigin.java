package syviza.definition;

import unnamed.EnumBase;

/**
 * Where a route comes from; only static routes can be edited.
 */
public final class RouteOrigin extends EnumBase {

	public static final RouteOrigin STATIC = new RouteOrigin("Static", 1, new ConfigMapBuilder[0]);

	RouteOrigin(String name, int code, ConfigMapBuilder[] config) {
		super(name, code);
		setConfigs(ConfigMapBuilder.buildMap(config));
	}
}
