/*
 * Measures the usage stats' getStat8 value; the required amount is ignored.
 */
package unnamed;

import wmt.common.components.UsageStats;

final class ValueFromH implements SizeMeasure2
{
	ValueFromH()
	{
	}

	public final long measure(UsageStats context, long required)
	{
		return context.getStat8();
	}
}
