/*
 * Measures the usage stats' getStat14 value; the required amount is ignored.
 */
package unnamed;

import wmt.common.components.UsageStats;

final class ValueFromN implements SizeMeasure2
{
	ValueFromN()
	{
	}

	public final long measure(UsageStats context, long required)
	{
		return context.getStat14();
	}
}
