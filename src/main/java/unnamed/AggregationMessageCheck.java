package unnamed;

import java.util.Set;

import portal.publishers.Table;
import portal.publishers.ValueCell;

/** Implementation of Label that returns a message depending on the shared VC count of the given ports. */
final class AggregationMessageCheck implements Labeled2 {

	/** The ValueCell containing the Set of ports to check. */
	private ValueCell ports;

	/** The VC definitions of the panel's bind that made this check, not those of a later bind. */
	private final Table vcs = VcCapacityPanel.vcDefinitions;

	/** Creates a new Label returning messages for the ports in the given source. */
	AggregationMessageCheck(final VcCapacityPanel parent, final ValueCell ports) {
		this.ports = ports;
	}

	public final String getLabel() {
		String label = null;
		if (vcs.isLoaded() && ports.isSet()) {
			final int shares = VcCapacityPanel.countSharedVcs(vcs, (Set) ports.getValue());
			
			// Only counts of exactly 1 or 5 produce a message; any other count, or unloaded
			// definitions or an unset cell, gives null.
			if (shares == 1) {
				label = Strings.SHARED_VCS_ONE.get();
			}
			else if (shares == 5) {
				label = Strings.SHARED_VCS_FIVE.get();
			}
		}

		return label;
	}

}
