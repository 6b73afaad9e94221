package unnamed;

import wmt.common.framework.PortGroupType;

/** {@link ObjectFilter} for {@link BundleConnectable}s whose circuit type is one of the given types. */
public final class AnyChannelMatcher implements ObjectFilter {

	/** The circuit types that are accepted. */
	private final PortGroupType[] allowed;
	
	/** Creates a new item filter for circuits of the given types. */
	public AnyChannelMatcher(final PortGroupType... allowed) {
		// The array is kept as given; with no types passed, applies() always returns false.
		this.allowed = allowed;
	}
	
	/**
	 * Returns true if the given {@link BundleConnectable} has one of the allowed circuit types.
	 */
	public final boolean applies(final Object test) {
		// Anything other than a BundleConnectable makes this cast throw rather than return false.
		final BundleConnectable ed = (BundleConnectable)test;
		
		for (PortGroupType type : this.allowed) {
			// Types are compared by identity.
			if (type == ed.getCircuitType()) {
				return true;
			}
		}
		return false;
	}

}
