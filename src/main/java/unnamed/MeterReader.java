/*
 * Returns getStat13 of the usage statistics and ignores the context argument.
 */
package unnamed;

final class MeterReader implements SizeMeasure2
{

	MeterReader()
	{
	}

	public final long measure(wmt.common.components.UsageStats usagegw, long context)
	{
		return usagegw.getStat13();
	}
}
