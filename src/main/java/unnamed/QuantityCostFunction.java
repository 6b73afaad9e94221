/*
 * Size is usage statistic seventeen multiplied by unitsWritten, so zero units give zero.
 */
package unnamed;

import wmt.common.components.UsageStats;

final class QuantityCostFunction implements SizeMeasure2 {
	public final long measure(UsageStats usageStats, long unitsWritten) {
		return usageStats.getStat17() * unitsWritten;
	}
}
