/*
 * Resets the target table with the shared resetter, reads the refresh source, and returns the
 * empty set from PortGroupSettings.
 */
package portal.config.ethernet.erps;

import portal.publishers.Operation2;
import portal.publishers.Table;
import portal.publishers.ValueCell;

final class ResetOperation implements Operation2
{
	private Table resetTarget;
	private ValueCell refreshSource;
	
					// ****************************
					// Constructors
					// ****************************

	ResetOperation( Table resetTarget, ValueCell refreshSource )
	{
		super();
		this.resetTarget = resetTarget;
		this.refreshSource = refreshSource;
	}

					// ****************************
					// Operation2 Implementation
					// ****************************

	public Object operate()
	{
		PortGroupSettings.resetter.apply(resetTarget);
		// The value read here is not used, and the read happens only after the reset.
		refreshSource.getValue();
		return PortGroupSettings.emptySet();
	}

}
