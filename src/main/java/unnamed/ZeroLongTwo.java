/*
 * Always measures zero, whatever usage stats or required amount it gets.
 */
package unnamed;

import wmt.common.components.UsageStats;

final class ZeroLongTwo implements SizeMeasure2
{
	public final long measure(UsageStats context, long required)
	{
		return 0L;
	}
}
