/*
 * Size is usage statistic sixteen multiplied by unitsWritten, so zero units give zero.
 */
package unnamed;

import wmt.common.components.UsageStats;

final class PriceCostFunction implements SizeMeasure2 {
	public final long measure(UsageStats usageStats, long unitsWritten) {
		return usageStats.getStat16() * unitsWritten;
	}
}
