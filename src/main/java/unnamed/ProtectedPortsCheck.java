package unnamed;

import java.util.Set;

import portal.publishers.Table;
import portal.publishers.ValueCell;

/** Implementation of Label that warns when only part of a protected port pair is enabled. */
final class ProtectedPortsCheck implements Labeled2 {

	/** The ValueCell containing the Set of ports to check. */
	private ValueCell ports;

	/** The VC definitions of the panel's bind that made this check, not those of a later bind. */
	private final Table vcs = VcCapacityPanel.vcDefinitions;

	/** Creates a new Label checking the ports in the given source. */
	ProtectedPortsCheck(final VcCapacityPanel parent, final ValueCell ports) {
		this.ports = ports;
	}

	public final String getLabel() {
		String label = null;

		if (vcs.isLoaded() && this.ports.isSet()) {
			// Any partial selection of a protected pair yields the warning; otherwise null.
			if (SelectionOperator.hasPartialSelection(vcs, (Set) this.ports.getValue()))
				label = "You must enable both protected Aggregation Ports!";
		}

		return label;
	}
}
