/*
 * Returns getStat11 of the usage statistics and ignores the context argument.
 */
package unnamed;

final class KReader implements SizeMeasure2
{

	KReader()
	{
	}

	public final long measure(wmt.common.components.UsageStats usagegw, long context)
	{
		return usagegw.getStat11();
	}
}
