package unnamed;

import wmt.common.components.UsageStats;

/**
 * Always measures zero, whatever the context or required size.
 */
final class ZeroLongThree implements SizeMeasure2
{
	ZeroLongThree()
	{
	}

	public final long measure(UsageStats context, long required)
	{
		return 0L;
	}
}
