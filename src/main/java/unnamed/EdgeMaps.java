package unnamed;

import portal.publishers.ValueCell;

/**
 * The edge maps of a scope: for each circuit edge (circuit type, context, sub-connectable) the
 * ports sized for it, as PortSizingRule builds them for blocked Ethernet-TDM circuits.
 */
public final class EdgeMaps {

	private EdgeMaps() {
	}

	/**
	 * The shared edge map of the scope, keyed by BundleConnectable.
	 */
	public static ValueCell forScope(Scope scope) {
		return PortSizingRule.lookup(scope);
	}
}
