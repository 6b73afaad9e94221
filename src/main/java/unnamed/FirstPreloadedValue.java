package unnamed;

import wmt.common.components.UsageStats;

/**
 * Reads the first preloaded counter, stat 1; the argument is ignored.
 */
final class FirstPreloadedValue implements SizeMeasure2
{
	FirstPreloadedValue()
	{
	}

	public final long measure(UsageStats context, long required)
	{
		return context.getStat1();
	}
}
