/*
 * Returns getStat6 of the usage statistics and ignores the context argument.
 */
package unnamed;

final class GaugeReader implements SizeMeasure2
{

	GaugeReader()
	{
	}

	public final long measure(wmt.common.components.UsageStats usagegw, long context)
	{
		return usagegw.getStat6();
	}
}
