/*
 * Measures zero regardless of the usage stats or required amount.
 */
package unnamed;

import wmt.common.components.UsageStats;

final class ThirdPreloadedValue implements SizeMeasure2
{
	ThirdPreloadedValue()
	{
	}

	public final long measure(UsageStats context, long required)
	{
		return 0L;
	}
}
