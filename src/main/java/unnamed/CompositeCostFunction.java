/*
 * Sums usage statistics 8, 9, 10, 12, 13 and 14 into one size; unitsWritten is unused.
 */
package unnamed;

import wmt.common.components.UsageStats;

final class CompositeCostFunction implements SizeMeasure2 {
	public final long measure(UsageStats usageStats, long unitsWritten) {
		return usageStats.getStat13() + usageStats.getStat14()
				+ usageStats.getStat12() + usageStats.getStat9()
				+ usageStats.getStat8() + usageStats.getStat10();
	}
}
