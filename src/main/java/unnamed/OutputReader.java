/*
 * Returns getStat15 of the usage statistics and ignores the context argument.
 */
package unnamed;

final class OutputReader implements SizeMeasure2
{

	OutputReader()
	{
	}

	public final long measure(wmt.common.components.UsageStats usagegw, long context)
	{
		return usagegw.getStat15();
	}
}
