/*
 * Returns getStat15 of the usage statistics and ignores the context argument.
 */
package unnamed;

final class OReader implements SizeMeasure2
{

	OReader()
	{
	}

	public final long measure(wmt.common.components.UsageStats usagegw, long context)
	{
		return usagegw.getStat15();
	}
}
