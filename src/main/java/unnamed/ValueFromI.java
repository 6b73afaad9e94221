/*
 * Measures the usage stats' getStat9 value; the required amount is ignored.
 */
package unnamed;

import wmt.common.components.UsageStats;

final class ValueFromI implements SizeMeasure2
{
	ValueFromI()
	{
	}

	public final long measure(UsageStats context, long required)
	{
		return context.getStat9();
	}
}
