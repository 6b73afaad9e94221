/*
 * Returns getStat12 of the usage statistics and ignores the context argument.
 */
package unnamed;

final class LReader implements SizeMeasure2
{

	LReader()
	{
	}

	public final long measure(wmt.common.components.UsageStats usagegw, long context)
	{
		return usagegw.getStat12();
	}
}
