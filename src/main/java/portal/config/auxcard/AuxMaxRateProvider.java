/*
 * Reads each row's maxRate column as the index for the async rate control; lookupRows stores 0
 * there when no capability matches.
 */
package portal.config.auxcard;

import portal.publishers.RowValues;

import unnamed.IndexProvider;

final class AuxMaxRateProvider implements IndexProvider {
	private AuxPluginPanel owner;

	AuxMaxRateProvider(AuxPluginPanel panel) {
		this.owner = panel;
	}

	public final int getIndex(RowValues row) {
		return ((Integer) row.getValue2(this.owner.columns.maxRate())).intValue();
	}
}
