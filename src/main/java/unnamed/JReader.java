/*
 * Returns getStat10 of the usage statistics and ignores the context argument.
 */
package unnamed;

final class JReader implements SizeMeasure2
{

	JReader()
	{
	}

	public final long measure(wmt.common.components.UsageStats usagegw, long context)
	{
		return usagegw.getStat10();
	}
}
